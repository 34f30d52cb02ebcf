/*
 * Shows a grid of five screen names and starts the activity at the same index when one is tapped.
 * It also hides the window title, sets the header text to the app name and loads a banner ad.
 */
package com.brimelia.t20worldcup2016;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * The launcher: lists the app's screens and opens the one tapped. Entry i of child opens
 * screens[i].
 */
public class MainActivity extends AppCompatActivity {

    GridView g1;
    TextView tv_titlename;
    /**
     * child and screens are parallel arrays, so position 1, "Live TV", opens
     * Channel_list_Activity; an entry added to child without one in screens makes
     * screens[position] throw when it is tapped.
     */
    String[] child   = { "Match List", "Live TV", "Ranking", "Pre Winner", "Group" };
    Class[]  screens = { Mach_list.class, Channel_list_Activity.class, Rank_list.class,
                         Prewinner_list.class, Group_list.class };

    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView, since a window feature cannot be
        // requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        g1 = (GridView)findViewById(R.id.gridView1);
        // Each name is placed in R.id.tv_name of an inflated R.layout.group_item.
        g1.setAdapter(new ArrayAdapter<String>(this, R.layout.group_item, R.id.tv_name, child));
        g1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes screens directly, with no check.
                startActivity(new Intent(MainActivity.this, screens[position]));
            }
        });
        tv_titlename = (TextView)findViewById(R.id.tv_titlename);
        tv_titlename.setText(R.string.app_name);
        banner_ad();
    }

    /**
     * Looks up R.id.adView, so it only works after setContentView; onCreate calls it last and
     * sends a default request.
     */
    public void banner_ad(){
        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

}
