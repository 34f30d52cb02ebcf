/*
 * Reads the stream URL that was saved under the "url" preference and plays it at once in the
 * layout's VideoView, with a MediaController for playback controls.
 */
package com.brimelia.t20worldcup2016;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the channel whose URL Channel_list_adapter saved under "url".
 */
public class Live_match extends Activity {

    VideoView video_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_match);

        // If nothing was saved, the default empty string is parsed, so this line never fails for a
        // missing key.
        String url = PreferenceManager.getDefaultSharedPreferences(this).getString("url", "");
        video_view = (VideoView)findViewById(R.id.video_view);
        video_view.setMediaController(new MediaController(this));
        video_view.setVideoURI(Uri.parse(url));
        // Playback is started right after setting the URI; ChannelsTest checks that the view's
        // state is START.
        video_view.start();
    }
}
