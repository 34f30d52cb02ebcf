/*
 * Delivers a push message to PushNotificationService and checks the notification it posts: the
 * "payload" extra as its text, a fixed title, and a content intent that opens MainActivity. A
 * second test sets the "check_notification" preference to "0" and checks that nothing is posted.
 */
package com.brimelia.t20worldcup2016;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationServiceTest {

    /**
     * GcmListenerService's onStartCommand passes the intent's "from" extra and all of its extras
     * to onMessageReceived, then stops the service.
     */
    static void deliver(String payload) {
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("from", "sender").putExtra("payload", payload);
        // create must run before startCommand, as it would on a device; flags are 0 and the start
        // id is 1.
        Robolectric.buildService(PushNotificationService.class, message).create().startCommand(0, 1);
    }

    static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void messageBecomesANotificationThatOpensTheLauncher() {
        deliver("India v Pakistan starts");
        // Exactly one notification, so one message leads to one post.
        assertEquals(1, shadowOf(notifications()).getAllNotifications().size());
        Notification notification = shadowOf(notifications()).getNotification(0);
        assertEquals("India v Pakistan starts", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("T20 World Cup 2016", notification.extras.getString(Notification.EXTRA_TITLE));
        // getSavedIntent recovers the Intent held in the PendingIntent, whose target must be the
        // launcher.
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void nothingIsPostedWhenNotificationsAreOff() {
        // commit writes at once, so the value is stored before the service reads it; each test
        // starts with fresh preferences, so the other test sees no value here.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("check_notification", "0").commit();
        deliver("India v Pakistan starts");
        assertEquals(0, shadowOf(notifications()).getAllNotifications().size());
    }
}
