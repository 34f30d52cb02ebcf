/*
 * Shows one grid card per past final, built by an inner BaseAdapter that reads the parallel arrays
 * at the same index, and loads a banner ad into the layout's adView. The activity also mirrors its
 * foreground state into the default SharedPreferences key check_ad: onResume commits "1" and
 * onPause commits "0", so the stored value is "1" only while this screen is resumed.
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

/**
 * Grid screen of past finals. Entry i of year, host, match, winner and flag all describe the
 * same tournament, so edits must keep the five arrays aligned.
 */
public class Prewinner_list extends AppCompatActivity {

	GridView g1;
	/**
	 * These view fields are reassigned by every getView call, so once the grid has laid out they
	 * point at the views of the last row built, not at any one card.
	 */
	ImageView img_team;

	SharedPreferences shre;
	SharedPreferences.Editor edit;
	String check_ad;

	TextView tv_rank, tv_team, tv_points, tv_win, tv_titlename;

	/**
	 * getCount uses year.length, so host, match, winner and flag each need at least as many
	 * entries, or getView throws ArrayIndexOutOfBoundsException.
	 */
	String[] year = new String[] { "2007", "2009", "2010", "2012", "2014" };
	String[] host = new String[] { "South Africa", "England", "West Indies",
			"Sri Lanka", "Bangladesh" };

	String[] match = new String[] { "India v Pakistan",
			"Pakistan v Sri Lanka", "Australia v England",
			"Sri Lanka v West Indies", "Sari Lanka v India" };

	String[] winner = new String[] { "India won by 5 runs",
			"Paistan won by 8 wickets", "England won by 7 wickets",
			"West Indies won by 36 runs", "Sri Lanka won by 6 wickets" };

	int[] flag = new int[] { R.drawable.india, R.drawable.pak,
			R.drawable.eng, R.drawable.wes, R.drawable.srilankaaa };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Has to come before setContentView, since Android throws if a window feature is requested
		// after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		MyApplication.getInstance().trackScreenView("Pre Winner Screen");



		g1 = (GridView) findViewById(R.id.gridView1);
		g1.setAdapter(new dataListAdapter());

		tv_titlename = (TextView) findViewById(R.id.tv_titlename);
		tv_titlename.setText("Pre Winner");

		shre = PreferenceManager.getDefaultSharedPreferences(this);
		edit = shre.edit();

		// Only staged in the editor, not committed; onResume runs after onCreate and puts "1"
		// before committing, so this "0" never reaches storage by itself.
		edit.putString("check_ad", "0");
		banner_ad();

	}

	protected void onPause() {
		super.onPause();
		// commit writes synchronously, so "0" is stored before another activity's onResume can
		// read or overwrite the key.
		edit.putString("check_ad", "0");
		edit.commit();

	}

	public void banner_ad() {
		AdView mAdView = (AdView) findViewById(R.id.adView);

		AdRequest adRequest = new AdRequest.Builder().build();

		mAdView.loadAd(adRequest);
	}

	protected void onResume() {
		super.onResume();
		edit.putString("check_ad", "1");
		edit.commit();

	}

	class dataListAdapter extends BaseAdapter {
		public dataListAdapter() {

		}

		public int getCount() {
			// The row count comes from year alone, so a shorter partner array only fails when its
			// missing row is drawn.
			return year.length;
		}

		/**
		 * No item objects are exposed; callers get rows only through getView, with ids equal to
		 * the position.
		 */
		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			// Each call inflates a fresh row from prewinner_list_item and fills it from index
			// position; for position 2 the card reads "Year : 2010" and "Host : West Indies" with
			// the eng flag.
			View v = getLayoutInflater().inflate(R.layout.prewinner_list_item,
					parent, false);

			RelativeLayout list_item_bg = (RelativeLayout) v
					.findViewById(R.id.list_item_bg);

			img_team = (ImageView) v.findViewById(R.id.img_team);
			img_team.setImageResource(flag[position]);

			tv_rank = (TextView) v.findViewById(R.id.tv_rank);
			tv_rank.setText("Year : " + year[position]);

			tv_team = (TextView) v.findViewById(R.id.tv_team);
			tv_team.setText("Host : " + host[position]);

			tv_points = (TextView) v.findViewById(R.id.tv_points);
			tv_points.setText("Match : " + match[position]);

			tv_win = (TextView) v.findViewById(R.id.tv_win);
			tv_win.setText("Winner : " + winner[position]);

			return v;

		}
	}
}
