/*
 * Shows a fixed match schedule as a grid, one row per match, built from five parallel arrays
 * indexed by row position: date and session, venue, teams, and the two flag drawables. The row
 * count comes from datendtime, so every other array must hold at least that many entries or
 * getView throws ArrayIndexOutOfBoundsException. The activity also loads a banner ad, reports a
 * screen view, and stages "check_ad" as "1" in onResume and "0" in onPause, committing each time.
 */
package com.brimelia.t20worldcup2016;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Mach_list extends AppCompatActivity  {

    GridView g1;
    TextView tv_titlename;
    String        check_ad;
    SharedPreferences shre;
    SharedPreferences.Editor edit;
    /**
     * Each entry pairs a day with a session label, PM or EVE; its index n matches venue[n],
     * teams[n], flagfir[n] and flagsec[n]. Its length, 35, sets the number of rows.
     */
    public String[] datendtime         = {"Tue, 8 Mar :: PM"            , "Tue, 8 Mar :: EVE"            , "Wed, 9 Mar :: PM"    , "Wed, 9 Mar :: EVE"   , "Thu, 10 Mar :: PM" ,"Thu, 10 Mar :: EVE" , "Fri, 11 Mar :: PM"  , "Fri, 11 Mar :: EVE" , "Sat, 12 Mar :: PM"  ,"Sat, 12 Mar :: EVE", "Sun, 13 Mar:: PM"  , "Sun, 13 Mar:: EVE"       , "Tue, 15 Mar :: EVE"    , "Wed, 16 Mar :: PM"   , "Wed, 16 Mar :: EVE"  ,"Thu, 17 Mar :: EVE"  , "Fri, 18 Mar :: PM"   , "Fri, 18 Mar :: EVE" , "Sat, 19 Mar :: EVE" , "Sun, 20 Mar :: PM" , "Sun, 20 Mar :: EVE"   , "Mon, 21 Mar :: EVE"     , "Tue, 22 Mar  :: EVE"  , "Wed, 23 Mar :: PM"    , "Wed, 23 Mar :: EVE", "Thu, 25 Mar :: PM" , "Fri, 25 Mar :: EVE" ,"Sat, 26 Mar :: PM"  ,"Sat, 26 Mar :: EVE" ,"Sun, 27 Mar :: EVE" , "Sun, 27 Mar :: PM",  "Mon, 28 Mar :: EVE", "Wed, 30 Mar :: EVE", "Thu, 31 Mar :: EVE", "Sun, 3 April :: EVE"};
    public String[] venue         = {" Nagpur"             , "Nagpur"                       , "Dharamsala"          , "Dharamsala"          , "Nagpur"              ,"Nagpur"              , "Dharamsala"          , "Dharamsala"         , "Nagpur"              , "Nagpur"              , "Dharamsala"          , "Dharamsala"      , "Nagpur"            , "Mumbai"             , "Kolkata"           , "Kolkata"           ,"Dharamsala"        , "Mumbai"         , "Dharamsala"       , "Mumbai" , "Bengaluru", "Bengaluru", "Mohali", "New Delhi", "Bengaluru", "Mohali", "Nagpur"    ,"Kolkata"     ,"New Delhi" ,"Mohali" ,"Nagpur", "New Delhi", "New Delhi"   , "Mumbai"     ,"Kolkata"}   ;
    /**
     * Q1A and Q1B match the labels Group_list gives the group winners, "winner group A (Q1A)" and
     * "winner group B (Q1B)"; in the flag arrays they get the q1a and q1b drawables.
     */
    public String[] teams      = {"Zimbabwe v HongKong"         , "Scotland v Afghanistan"       , "Bangladesh v Netherlands" , "Ireland v Oman", "Scotland v Zimbabwe", "Hong Kong v Afghanistan","Netherlands v Oman" ,"Bangladesh v Ireland","Zimbabwe v Afghanistan","Scotland v Hong Kong","Netherlands v Ireland"  ,"Bangladesh v Oman","New Zealand v India","West Indies v England","Pakistan v Q1A" ,"Sri Lanka v Q1B" ,"Australia v New Zealand","South Africa v England", "India v Pakistan"    ,"South Africa v Q1B","Sri Lanka v West Indies","Australia v Q1A" ,"New Zealand v Pakistan","England v Q1B","India v Q1A" ,"Pakistan v Australia","South Africa v West Indies","Q1A v New Zealand","England v Sri Lanka", "India v Australia", "Q1B v West Indies","South Africa v Sri Lanka","Semi-final (Super 10 Group 1 2nd v Super 10 Group 21st)","semi-final (Super 10 Group 1 2nd v Super 10 Group 21st)","Final Match"};
    /**
     * flagfir[n] is the image for the side named first in teams[n] and flagsec[n] the one for the
     * second; for n = 0, zimb2 and hong go with "Zimbabwe v HongKong".
     */
    public int[] flagfir = new int[]{R.drawable.zimb2    ,R.drawable.scot    ,R.drawable.bang,R.drawable.ir2    ,R.drawable.scot     ,R.drawable.hong,R.drawable.netherland,R.drawable.bang, R.drawable.zimb2,R.drawable.scot,R.drawable.netherland,R.drawable.bang,R.drawable.newzealand,R.drawable.wes ,R.drawable.pak,R.drawable.srilankaaa,R.drawable.aus,R.drawable.south,R.drawable.india ,R.drawable.south,R.drawable.srilankaaa,R.drawable.aus,R.drawable.newzealand ,R.drawable.eng,R.drawable.india,R.drawable.pak ,R.drawable.south,R.drawable.q1a    ,R.drawable.eng ,R.drawable.india ,R.drawable.q1b ,R.drawable.south,R.drawable.first,R.drawable.second, R.drawable.ff};
    public int[] flagsec = new int[]{R.drawable.hong      ,R.drawable.afghan  ,R.drawable.netherland,R.drawable.oman ,R.drawable.zimb2    ,R.drawable.afghan,R.drawable.oman     ,R.drawable.ir2, R.drawable.afghan,R.drawable.hong,R.drawable.ir2        ,R.drawable.oman,R.drawable.india    ,R.drawable.eng ,R.drawable.q1a,R.drawable.q1b     ,R.drawable.newzealand,R.drawable.eng ,R.drawable.pak    ,R.drawable.q1b,R.drawable.wes,R.drawable.q1a    ,R.drawable.pak,R.drawable.q1b,R.drawable.q1a ,R.drawable.aus   ,R.drawable.wes ,R.drawable.newzealand    ,R.drawable.srilankaaa ,R.drawable.aus,R.drawable.wes ,R.drawable.srilankaaa   ,R.drawable.first ,R.drawable.second,  R.drawable.ff, R.drawable.ff, R.drawable.ff};
    /**
     * Activity-level fields that getView overwrites on each call, so they point at the views of
     * the most recently built row.
     */
    ImageView    img_1;
    ImageView    img_2;
    TextView     tv_time;
    TextView     tv_vaune;
    ImageView    imageView;
    TextView     tv_match_name ;
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        MyApplication.getInstance().trackScreenView("Match Screen");
        g1 = (GridView)findViewById(R.id.gridView1);
        tv_titlename = (TextView)findViewById(R.id.tv_titlename);
        tv_titlename.setText("Match List");
        g1.setAdapter(new dataListAdapter());
        // Kept in edit so onPause and onResume stage and commit on the same editor.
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
        // Holds "1" while this screen is in the foreground and "0" once it pauses; commit writes
        // synchronously before returning.
        edit.putString("check_ad","1");
        edit.commit();
    }

    class dataListAdapter extends BaseAdapter {

        public dataListAdapter(){
        }

        @Override
        public int getCount() {

            // 35 rows, taken from datendtime; the other arrays are read at the same positions.
            return datendtime.length;
        }

        @Override
        public Object getItem(int arg0) {
            // Returns null; rows are built from the arrays by position, and ids are the positions.
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup arg2) {

            // Inflates a new row on every call without reusing convertView, so each row's images
            // and text are set from scratch.
            View v1 = getLayoutInflater().inflate(R.layout.match_list_item, arg2,false);
            RelativeLayout layout = (RelativeLayout)v1.findViewById(R.id.list_item_bg);
            img_1 = (ImageView)v1.findViewById(R.id.img_1);
            // Example: position 18 shows india and pak beside "India v Pakistan", at Dharamsala on
            // "Sat, 19 Mar :: EVE".
            img_1.setImageResource(flagfir[position]);
            img_2 = (ImageView)v1.findViewById(R.id.img_2);
            img_2.setImageResource(flagsec[position]);
            imageView = (ImageView)v1.findViewById(R.id.imageView);
            tv_match_name = (TextView)v1.findViewById(R.id.tv_match_name);
            tv_vaune = (TextView)v1.findViewById(R.id.tv_vaune);
            tv_time = (TextView)v1.findViewById(R.id.tv_time);
            tv_time.setText(datendtime[position]);
            tv_vaune.setText(venue[position]);
            tv_match_name.setText(teams[position]);

            return v1;
        }

    }

}
