/*
 * Shows the tournament's two groups as a grid built from the fixed child array, along with a
 * banner ad and a screen-view event. The activity stages "check_ad" as "1" in onResume and "0" in
 * onPause, committing each time, on one editor kept in edit.
 */
package com.brimelia.t20worldcup2016;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Group_list extends AppCompatActivity  {

    GridView g1;
    TextView tv_titlename;
    String        check_ad;
    SharedPreferences shre;
    SharedPreferences.Editor edit;
    /**
     * Laid out in blocks of six, a header then five teams, which getView relies on to color the
     * headers.
     */
    String[] child  = { "Group A" , "Sri Lanka", "South Africa","West Indies", "England","winner group B (Q1B)",
                        "Group B" , "India", "Pakistan", "Australia", "New Zealand","winner group A (Q1A)"}   ;

    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        MyApplication.getInstance().trackScreenView("Group Screen");

        g1 = (GridView)findViewById(R.id.gridView1);
        g1.setAdapter(new dataListAdapter());
        tv_titlename = (TextView)findViewById(R.id.tv_titlename);
        tv_titlename.setText("Group");
        shre= PreferenceManager.getDefaultSharedPreferences(this);
        edit= shre.edit();
        edit.putString("check_ad", "0");
        banner_ad();

    }

    public void banner_ad(){
        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    protected void onPause() {
        super.onPause();
        edit.putString("check_ad","0");
        edit.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        edit.putString("check_ad","1");
        edit.commit();
    }

    class dataListAdapter extends BaseAdapter {

        public dataListAdapter(){
        }

        @Override
        public int getCount() {
            // One row per entry, 12 in all, headers included.
            return child.length;
        }

        @Override
        public Object getItem(int arg0) {
            // Returns null; getView reads child by position instead, and ids are the positions.
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup arg2) {

            // A fresh row is inflated on every call and convertView is ignored, so a header's
            // colors never carry over into a team row.
            View v1 = getLayoutInflater().inflate(R.layout.group_item, arg2,false);
            TextView tv_name = (TextView)v1.findViewById(R.id.tv_name);
            RelativeLayout layout = (RelativeLayout)v1.findViewById(R.id.list_item_bg);

            // group header rows
            if (position % 6 == 0) {
                // position % 6 == 0 matches 0 and 6, the "Group A" and "Group B" entries; position
                // 7 gives 1 and keeps the layout's own colors.
                layout.setBackgroundColor(Color.parseColor("#3F51B5"));
                tv_name.setTextColor(Color.parseColor("#FFFFFF"));
            }

            tv_name.setText(child[position]);

            return v1;
        }

    }

}
