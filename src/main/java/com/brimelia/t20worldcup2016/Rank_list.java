/*
 * Shows the team ranking table as a grid: an inner BaseAdapter builds one card per index from the
 * rank, teamname, flag and points arrays, and a banner ad is requested into the layout's adView.
 * Like the past-winners screen it writes the default SharedPreferences key check_ad, committing
 * "1" in onResume and "0" in onPause. Because the leaving activity pauses before the next one
 * resumes, moving between these screens leaves "1" stored.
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
 * Grid screen of team rankings. Entry i of rank, teamname, flag and points describes the same
 * team, so reordering one array means reordering all four.
 */
public class Rank_list extends AppCompatActivity {

	GridView g1;
	/**
	 * Reassigned by every getView call, so these fields end up holding the views of the last card
	 * built.
	 */
	ImageView img_team;

	SharedPreferences shre;
	SharedPreferences.Editor edit;
	String check_ad;

	TextView tv_rank, tv_team, tv_points, tv_titlename;

	/**
	 * getCount uses rank.length (15), so teamname, flag and points need at least 15 entries,
	 * or getView throws ArrayIndexOutOfBoundsException.
	 */
	String[] rank = new String[] { "1", "2", "3", "4", "5", "6", "7", "8", "9",
			"10", "11", "12", "13", "14", "15" };

	String[] teamname = new String[] { "Sri Lanka", "West Indies", "Australia",
			"England", "South Africa", "Pakistan", "India", "New Zealand",
			"Afghanistan", "Bangladesh", "Scotland", "Hong Kong",
			"Netherlands", "Zimbabwe", "Ireland" };

	int[] flag = new int[] { R.drawable.srilankaaa, R.drawable.wes,
			R.drawable.aus, R.drawable.eng, R.drawable.south, R.drawable.pak,
			R.drawable.india, R.drawable.newzealand, R.drawable.afghan,
			R.drawable.bang, R.drawable.scot, R.drawable.hong,
			R.drawable.netherland, R.drawable.zimb2, R.drawable.ir2 };

	/**
	 * Kept as strings and displayed verbatim; nothing sorts or parses them, so the card order
	 * follows the rank array rather than the point values.
	 */
	String[] points = new String[] { " 125", "118", "118", "117", "115",
			"114", "110", "108", "77", "69", "66", "61", "61", "53", "42" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Has to come before setContentView, since Android throws if a window feature is requested
		// after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		MyApplication.getInstance().trackScreenView("Rank Screen");



		g1 = (GridView) findViewById(R.id.gridView1);
		g1.setAdapter(new dataListAdapter());

		tv_titlename = (TextView) findViewById(R.id.tv_titlename);
		tv_titlename.setText("Ranking");

		shre = PreferenceManager.getDefaultSharedPreferences(this);
		edit = shre.edit();

		// Staged without a commit; the onResume that follows puts "1" on the same key and commits,
		// so this value is overwritten before it is stored.
		edit.putString("check_ad", "0");
		banner_ad();

	}

	protected void onPause() {
		super.onPause();
		edit.putString("check_ad", "0");
		edit.commit();

	}

	/**
	 * Builds a default AdRequest with no targeting; the inflated layout needs an AdView with id
	 * adView, otherwise findViewById returns null and loadAd throws NullPointerException.
	 */
	public void banner_ad() {
		AdView mAdView = (AdView) findViewById(R.id.adView);

		AdRequest adRequest = new AdRequest.Builder().build();

		mAdView.loadAd(adRequest);
	}

	protected void onResume() {
		super.onResume();
		edit.putString("check_ad", "1");
		// A synchronous commit, so the "1" is on disk as soon as this screen is in the foreground.
		edit.commit();

	}

	class dataListAdapter extends BaseAdapter {
		public dataListAdapter() {

		}

		public int getCount() {
			// The row count comes from rank alone, so it fixes how many indexes getView will read
			// from the other three arrays.
			return rank.length;
		}

		public Object getItem(int position) {
			return null;
		}

		/**
		 * Ids are just the index, so they are stable only while the arrays keep their order.
		 */
		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			// Each call inflates a fresh ranking_list_item row and fills it from index position;
			// for position 6 the card shows "Rank : 7", "Team : India", "Points : 110" and the
			// india flag.
			View v = getLayoutInflater().inflate(R.layout.ranking_list_item,
					parent, false);

			RelativeLayout list_item_bg = (RelativeLayout) v
					.findViewById(R.id.list_item_bg);

			img_team = (ImageView) v.findViewById(R.id.img_team);
			img_team.setImageResource(flag[position]);

			tv_rank = (TextView) v.findViewById(R.id.tv_rank);
			tv_rank.setText("Rank : " + rank[position]);

			tv_team = (TextView) v.findViewById(R.id.tv_team);
			tv_team.setText("Team : " + teamname[position]);

			tv_points = (TextView) v.findViewById(R.id.tv_points);
			tv_points.setText("Points : " + points[position]);

			return v;

		}
	}
}
