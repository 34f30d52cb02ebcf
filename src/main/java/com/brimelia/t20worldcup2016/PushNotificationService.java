/*
 * Receives GCM messages, takes the text under the "payload" key and posts a system notification
 * that opens MainActivity, but only when the default SharedPreferences key check_notification is
 * "1" or absent. generateNotification always posts under id 0, so a new message replaces the one
 * already showing instead of stacking, and count tallies how many have been posted since the
 * process started.
 */
package com.brimelia.t20worldcup2016;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.gms.gcm.GcmListenerService;

public class PushNotificationService extends GcmListenerService {

    /**
     * Static fields are shared across every service instance in the process and are refreshed on
     * each incoming message.
     */
    public static SharedPreferences myPref;
    public static SharedPreferences.Editor edit;
    public static String check_notification;


    @Override
    public void onMessageReceived(String from, Bundle data) {
        // A missing key yields null, which the "" + message concatenation later turns into the
        // text "null".
        String message = data.getString("payload");

        myPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        Log.e("message", "" + message);

        // Notifications are shown unless turned off in the preferences.
        check_notification = myPref.getString("check_notification", "1");

        // Any stored value other than "1", such as "0", suppresses the notification, and the
        // message is then only logged.
        if (check_notification.equals("1")) {
            generateNotification(getApplicationContext(), "" + message, "0");
        }
    }

    /**
     * Starts at 0 when the class loads and rises by one after each posted notification.
     */
    public static int count = 0;

    private static void generateNotification(Context context, String message, String check_id) {
        int icon = R.drawable.icon;
        long when = System.currentTimeMillis();

        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);

        String title = context.getString(R.string.app_name);
        Intent notificationIntent;

        if (check_id.equals("1")) {
            notificationIntent = new Intent(context, MainActivity.class);
        } else {
            notificationIntent = new Intent(context, MainActivity.class);
        }

        // Reuse the existing activity and clear anything above it
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);


        // Request code 0 and flags 0 mean that a later message with an equal intent gets the same
        // PendingIntent back.
        PendingIntent intent = PendingIntent.getActivity(context, 0,
                notificationIntent, 0);
        Notification notification = new Notification.Builder(context).setSmallIcon(icon).setTicker(message)
                .setWhen(when).setContentTitle(title).setContentText(message).setContentIntent(intent).build();
        // Auto-cancel removes the notification once it is tapped, and DEFAULT_SOUND plays the
        // device's default notification sound.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_SOUND;
        // Pass our notification to the NotificationManager
        notificationManager.notify(0, notification);
        ++count;
    }

}
