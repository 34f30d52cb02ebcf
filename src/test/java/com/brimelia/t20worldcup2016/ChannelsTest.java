/*
 * Tests the live-TV path under Robolectric. A ChannelApiStub on a system-chosen local port serves
 * two channels, and Channel_list_Activity fetches and shows them. Tapping a channel stores its
 * stream URL under "url" and opens Live_match, which plays that URL. Other tests cover starting
 * offline, replies with no channels, the loading dialog and text20's cut. startApi builds a fresh
 * server before each test and repoints Constant.Base_URL, because the port changes; stopApi shuts
 * it down.
 */
package com.brimelia.t20worldcup2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {

    ChannelApiStub api;

    @Before
    public void startApi() throws Exception {
        api = new ChannelApiStub("[{\"Name\":\"Sport One\",\"URL\":\"https://streams.example/one.m3u8\"},"
                + "{\"Name\":\"Cricket Live\",\"URL\":\"https://streams.example/two.m3u8\"}]");
        Constant.Base_URL = api.url();
    }

    @After
    public void stopApi() {
        api.stop();
    }

    /** Runs the main looper until the HttpHelper's reply has set the grid's adapter. */
    static ListAdapter awaitAdapter(GridView grid) throws InterruptedException {
        // Allows up to 500 rounds of 10 ms, about five seconds. Sleeping lets the reply come back
        // on its own thread, and idling runs what it posted to the main looper. If no adapter
        // appears in that time, null is returned.
        for (int i = 0; i < 500 && grid.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return grid.getAdapter();
    }

    @Test
    public void channelsAreShownAndTheTappedOneIsPlayed() throws Exception {
        Channel_list_Activity activity = Robolectric.buildActivity(Channel_list_Activity.class).setup().get();
        // The banner must have begun loading as soon as the screen is set up.
        assertTrue(((AdView) activity.findViewById(R.id.adView)).isLoading());
        GridView grid = (GridView) activity.findViewById(R.id.grd_view);
        ListAdapter adapter = awaitAdapter(grid);
        // Two rows, matching the two entries served in startApi.
        assertEquals(2, adapter.getCount());
        View first = adapter.getView(0, null, grid);
        assertEquals("Sport One", ((TextView) first.findViewById(R.id.channel_txt)).getText().toString());
        // the first row's view, recycled for the second
        TextView second = (TextView) adapter.getView(1, first, grid).findViewById(R.id.channel_txt);
        assertEquals("Cricket Live", second.getText().toString());

        // The click goes to the row's TextView, not to the grid item, so the listener on that view
        // is what stores the URL and starts Live_match.
        second.performClick();
        assertEquals("https://streams.example/two.m3u8",
                PreferenceManager.getDefaultSharedPreferences(activity).getString("url", null));
        // getNextStartedActivity removes the intent it returns, so this sees only the intent
        // started by the tap.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Live_match.class.getName(), started.getComponent().getClassName());

        // Live_match reads the URL from the default preferences, so the check below shows the
        // stored value reaching the player.
        Live_match live = Robolectric.buildActivity(Live_match.class, started).setup().get();
        ShadowVideoView video = shadowOf((VideoView) live.findViewById(R.id.video_view));
        assertEquals("https://streams.example/two.m3u8", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    /** Starts the screen with no active network, so that it sends no request. */
    static Channel_list_Activity startOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is the state the screen treats as offline: it shows the toast and
        // sends no request.
        shadowOf(cm).setActiveNetworkInfo(null);
        return Robolectric.buildActivity(Channel_list_Activity.class).setup().get();
    }

    @Test
    public void offlineShowsAToastAndSendsNothing() throws Exception {
        Channel_list_Activity activity = startOffline();
        assertEquals("No Internet Connection.", ShadowToast.getTextOfLatestToast());
        // The pause and idle give a stray request time to reach the server before the request
        // count is checked as zero.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, api.requests.get());
        assertNull(((GridView) activity.findViewById(R.id.grd_view)).getAdapter());
    }

    @Test
    public void replyWithoutChannelOrNoReplyLeavesTheGridEmpty() {
        Channel_list_Activity activity = startOffline();
        // Replies are handed straight to getApiResponse: first one with status "0" and no
        // "Channel" key, then a null body for a failed request.
        activity.getApiResponse(Constant.CODE_GET_POST,
                "{\"response\":{\"responseState\":{\"status\":\"0\"}}}", 0);
        // a failed request
        activity.getApiResponse(Constant.CODE_GET_POST, null, 0);
        assertNull(((GridView) activity.findViewById(R.id.grd_view)).getAdapter());
        // Neither reply fills the list, sets an adapter or closes the screen.
        assertTrue(activity.arr_channel.isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void loadingDialogShowsAtOnceAndHides() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LodingDialog dialog = new LodingDialog(activity);
        // Building the dialog is enough to show it; no separate show call is made.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        dialog.hide();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void text20CutsOnlyTextsLongerThanTwenty() {
        Channel_list_adapter adapter = new Channel_list_adapter(RuntimeEnvironment.getApplication(),
                RuntimeEnvironment.getApplication(), R.layout.grid_item, new ArrayList<Channel_Dtl>());
        // A text of exactly 20 characters comes back unchanged, while a 25-character text comes
        // back as its first 19 characters.
        assertEquals("12345678901234567890", adapter.text20("12345678901234567890"));
        assertEquals("1234567890123456789", adapter.text20("1234567890123456789012345"));
    }
}
