/*
 * Tests the four fixed list screens under Robolectric. It checks row counts, texts and flag images
 * in chosen rows, and the colored group headers. It checks the "check_ad" preference, which is "1"
 * while a screen is resumed and "0" once it pauses. It also checks the Analytics screen name each
 * screen sends, and that every screen, the launcher included, starts loading its banner. The
 * helpers inflate a row straight from the grid's adapter, so no scrolling or layout is needed.
 */
package com.brimelia.t20worldcup2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    /**
     * Every one of these screens keeps its grid under R.id.gridView1.
     */
    static GridView grid(Activity activity) {
        return (GridView) activity.findViewById(R.id.gridView1);
    }

    static View row(Activity activity, int position) {
        // A null convertView makes the adapter inflate a new row on each call.
        return grid(activity).getAdapter().getView(position, null, grid(activity));
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static int flag(View row, int id) {
        // Flags are compared by the drawable resource they were loaded from, not by pixels.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void matchListShowsThirtyFiveMatchesWithTwoFlags() {
        Mach_list activity = Robolectric.buildActivity(Mach_list.class).setup().get();
        // 35 rows, so row 34 below is the last one, the final.
        assertEquals(35, grid(activity).getAdapter().getCount());
        View first = row(activity, 0);
        assertEquals("Tue, 8 Mar :: PM", text(first, R.id.tv_time));
        // The leading space is part of the shown text.
        assertEquals(" Nagpur", text(first, R.id.tv_vaune));
        assertEquals("Zimbabwe v HongKong", text(first, R.id.tv_match_name));
        assertEquals(R.drawable.zimb2, flag(first, R.id.img_1));
        assertEquals(R.drawable.hong, flag(first, R.id.img_2));
        assertEquals("Final Match", text(row(activity, 34), R.id.tv_match_name));
    }

    @Test
    public void groupTableStylesTheTwoHeaders() {
        Group_list activity = Robolectric.buildActivity(Group_list.class).setup().get();
        assertEquals(12, grid(activity).getAdapter().getCount());
        // Headers sit at rows 0 and 6 of 12, so rows 1 to 5 and 7 to 11 are the five teams of each
        // group.
        for (int header : new int[] { 0, 6 }) {
            View row = row(activity, header);
            assertEquals(header == 0 ? "Group A" : "Group B", text(row, R.id.tv_name));
            // Header rows carry a ColorDrawable of #3F51B5; team rows have no background at all,
            // as checked below, so this cast only suits header rows.
            assertEquals(Color.parseColor("#3F51B5"),
                    ((ColorDrawable) row.findViewById(R.id.list_item_bg).getBackground()).getColor());
        }
        View team = row(activity, 1);
        assertEquals("Sri Lanka", text(team, R.id.tv_name));
        assertNull(team.findViewById(R.id.list_item_bg).getBackground());
    }

    @Test
    public void rankingShowsFifteenTeams() {
        Rank_list activity = Robolectric.buildActivity(Rank_list.class).setup().get();
        assertEquals(15, grid(activity).getAdapter().getCount());
        View first = row(activity, 0);
        assertEquals("Rank : 1", text(first, R.id.tv_rank));
        assertEquals("Team : Sri Lanka", text(first, R.id.tv_team));
        // The two spaces after the colon are part of the expected text.
        assertEquals("Points :  125", text(first, R.id.tv_points));
        assertEquals(R.drawable.srilankaaa, flag(first, R.id.img_team));
        assertEquals("Team : Ireland", text(row(activity, 14), R.id.tv_team));
    }

    @Test
    public void pastWinnersShowsFiveFinals() {
        Prewinner_list activity = Robolectric.buildActivity(Prewinner_list.class).setup().get();
        assertEquals(5, grid(activity).getAdapter().getCount());
        View first = row(activity, 0);
        assertEquals("Year : 2007", text(first, R.id.tv_rank));
        assertEquals("Host : South Africa", text(first, R.id.tv_team));
        assertEquals("Match : India v Pakistan", text(first, R.id.tv_points));
        assertEquals("Winner : India won by 5 runs", text(first, R.id.tv_win));
        assertEquals(R.drawable.india, flag(first, R.id.img_team));
    }

    /**
     * SCREENS and SCREEN_NAMES are parallel: the screen at index i must send the name at index i.
     */
    static final Class<?>[] SCREENS = { Mach_list.class, Group_list.class, Rank_list.class, Prewinner_list.class };
    static final String[] SCREEN_NAMES = { "Match Screen", "Group Screen", "Rank Screen", "Pre Winner Screen" };

    @Test
    public void checkAdIsOneWhileAListScreenIsInFront() {
        for (Class<?> screen : SCREENS) {
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup();
            // setup runs create, start and resume, after which the flag is "1"; pause alone turns
            // it to "0".
            assertEquals("1", PreferenceManager.getDefaultSharedPreferences(controller.get()).getString("check_ad", null));
            controller.pause();
            assertEquals("0", PreferenceManager.getDefaultSharedPreferences(controller.get()).getString("check_ad", null));
        }
    }

    @Test
    public void eachListScreenIsTracked() {
        for (int i = 0; i < SCREENS.length; i++) {
            Robolectric.buildActivity(SCREENS[i].asSubclass(Activity.class)).setup();
            // "&cd" is the screen-name field set by setScreenName. MyApplication keeps one Tracker
            // for the whole app, so this reads the name the screen just built sent, overwriting
            // the one before.
            assertEquals(SCREEN_NAMES[i], MyApplication.getInstance().mTracker.get("&cd"));
        }
    }

    @Test
    public void eachScreenLoadsItsBanner() {
        Class<?>[] all = { MainActivity.class, Mach_list.class, Group_list.class, Rank_list.class,
                Prewinner_list.class };
        for (Class<?> screen : all) {
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            // The class's simple name is the failure message, so a failing assert names the screen
            // without a banner.
            assertTrue(screen.getSimpleName(), ((AdView) activity.findViewById(R.id.adView)).isLoading());
        }
    }
}
