package com.brimelia.t20worldcup2016;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * The app's Application: keeps the running instance and sends screen views to Google Analytics.
 */
public class MyApplication extends Application {

    public static String TRACKING_ID = "YOUR_ANALYTICS_TRACKING_ID";
    private static MyApplication mInstance;
    Tracker mTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    /**
     * One Tracker serves the whole app; it is made on the first screen view.
     */
    public synchronized void trackScreenView(String screenName) {
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(this).newTracker(TRACKING_ID);
        }
        mTracker.setScreenName(screenName);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
