package com.brimelia.t20worldcup2016;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the channel list from Constant.Base_URL with one form POST and shows each entry's name
 * in the grid.
 */
public class Channel_list_Activity extends Activity{

    GridView       grd_view;
    public void onCreate(Bundle savedInstanceState) {

       // Window features have to be requested before setContentView adds content, so this call
       // stays ahead of it.
       requestWindowFeature(Window.FEATURE_NO_TITLE);
       super.onCreate(savedInstanceState);
       setContentView(R.layout.channel_list_activity);

       grd_view = (GridView)findViewById(R.id.grd_view);

       banner_ad();
       // pos is not used to build the request. HttpHelper passes it back unchanged to
       // getApiResponse.
       callGetPostApi(0);
   }

    public String[] name    = {"Sonny" ,"Start Sport", "Ranking", "Pre Winner", "Group"};

    public ArrayList<Channel_Dtl> arr_channel = new ArrayList<>();

    /**
     * When offline, isOnline shows a toast and returns false. No request is sent and the grid
     * stays empty.
     */
    public void callGetPostApi(int pos){
       if(Constant.isOnline(getApplicationContext())) {
           List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
           nameValuePairs.add(new BasicNameValuePair("accesstoken", "YOUR_ACCESS_TOKEN"));
           nameValuePairs.add(new BasicNameValuePair("apiname", "get_channel_list"));
           nameValuePairs.add(new BasicNameValuePair("device_token", "90"));
           nameValuePairs.add(new BasicNameValuePair("device_id", Constant.getDeviceId(getApplicationContext())));
           nameValuePairs.add(new BasicNameValuePair("app_type", "1"));

           // A null ProgressBar means no spinner is shown or hidden for this request.
           hh = new HttpHelper(getApplicationContext(), Constant.CODE_GET_POST, pos, null);
           hh.execute(nameValuePairs);
       }
   }

    HttpHelper hh;

    /**
     * Runs on the UI thread from onPostExecute. res is the response body, or null when the request
     * failed; both a null and a body that is not JSON end in the JSONException catch below.
     */
    public void getApiResponse(int _req_no, String res, int pos) {
       if(_req_no == Constant.CODE_GET_POST) {
           try {
               if(res == null) throw new JSONException("No response from " + Constant.Base_URL);

               JSONObject json = new JSONObject(res);

               Log.e("@@@", res);

               // throws if the response state block is missing
               JSONObject jobj_res = json.getJSONObject("response");
               JSONObject jobjState = jobj_res.getJSONObject("responseState");


               // "Channel" is read from the top-level object, not from inside "response".
               JSONArray jarrChannel = json.getJSONArray("Channel");

               for(int i=0; i<jarrChannel.length(); i++){
                   JSONObject jobj = jarrChannel.getJSONObject(i);
                   Channel_Dtl channel = new Channel_Dtl();
                   // getString throws if Name or URL is missing. Entries added before that one
                   // stay in arr_channel, but the adapter is not set on this pass.
                   channel.Name    = jobj.getString("Name");
                   channel.URL    = jobj.getString("URL");
                   // Nothing here clears arr_channel, so each successful response appends to
                   // the entries already held.
                   arr_channel.add(channel);
               }
               // The adapter is given arr_channel itself, so later additions to arr_channel
               // show up after notifyDataSetChanged.
               adapterList = new Channel_list_adapter(getApplicationContext(), getApplicationContext(), R.layout.grid_item, arr_channel);
               grd_view.setAdapter(adapterList);
               adapterList.notifyDataSetChanged();

           } catch (JSONException e) {
               e.printStackTrace();
               Toast.makeText(getApplicationContext(), "Could not load the channels.", Toast.LENGTH_SHORT).show();
           }
       }
   }

    Channel_list_adapter adapterList;
    /**
     * doInBackground runs off the main thread. onPostExecute runs on the main thread, which is why
     * it may touch views.
     */
    public class HttpHelper extends AsyncTask<Object, Integer, String> {
       private ProgressBar pb;
       private int         req_no;
       private Object      context;
       private int pos;

       /**
        * A non-null pb is made visible here, on the thread that builds the helper, so with a bar
        * it must be built on the UI thread.
        */
       public HttpHelper(Object context, int _req_no, int pos, ProgressBar _pb ) {
           this.context  = context;
           req_no   = _req_no;
           pb       = _pb;
           this.pos = pos;
           if(pb != null){
               pb.setVisibility(View.VISIBLE);
           }
       }

       @Override
       protected void onPreExecute() {
           super.onPreExecute();
       }

       @Override
       protected String doInBackground(Object... params) {
           // execute must be called with the List<NameValuePair> as its only argument. Anything
           // else fails this unchecked cast.
           return postData((List<NameValuePair>) params[0]);
       }

       @Override
       protected void onPostExecute(String result) {
           if(pb != null){
               pb.setVisibility(View.GONE);
           }
           // req_no lets getApiResponse tell which call this result belongs to.
           getApiResponse(req_no, result, pos);
       }


       /**
        * Returns the body with every line ended by "\n", or null on any failure. The client's
        * connections are closed either way.
        */
       public String postData(List<NameValuePair> nameValuePairs) {

           HttpClient httpclient = new DefaultHttpClient();

           // Creating HTTP Post
           HttpPost httppost = new HttpPost(Constant.Base_URL);


           try {

               httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

               // Making HTTP Request
               HttpResponse response = httpclient.execute(httppost);

               HttpEntity entity = response.getEntity();
               InputStream is = entity.getContent();

               // The API sends JSON, which is UTF-8. Malformed bytes are replaced, not thrown on.
               BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 8);

               StringBuilder sb = new StringBuilder();

               String line = null;
               while ((line = reader.readLine()) != null) {
                   // readLine drops line terminators. Adding "\n" keeps lines apart, and the
                   // trailing newline does not affect JSON parsing.
                   sb.append(line + "\n");
               }

               is.close();
               return sb.toString();

           } catch (ClientProtocolException e) {
               // writing exception to log
               e.printStackTrace();
               return null;

           } catch (IOException e) {
               // writing exception to log
               e.printStackTrace();
               return null;

           } catch (Exception e) {
               e.printStackTrace();
               return null;
           } finally {
               httpclient.getConnectionManager().shutdown();
           }
       }
   }

    /**
     * The current layout must contain R.id.adView, or the loadAd call fails on a null view.
     */
    public void banner_ad(){
        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }


}
