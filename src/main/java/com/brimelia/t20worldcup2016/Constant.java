/*
 * Holds app-wide static values (request codes, the API endpoint, device identifiers) and helpers
 * that check connectivity and read the device ID.
 */
package com.brimelia.t20worldcup2016;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.widget.Toast;

public class Constant {


    public static String SENDER_ID = "YOUR_GCM_SENDER_ID";
    /**
     * Channel_list_Activity tags its channel request with this code and matches it again in
     * getApiResponse.
     */
    public static int CODE_GET_POST = 1;
    public static int CODE_GET_WEBSITE = 2;
    public static int CODE_RATE = 3;
    public static int CODE_EXIT = 4;
    public static int GET_RSS = 5;
    public static String Base_URL = "https://www.cricketfeed.example/t20_shedule//api/api.php";
    public static String DeviceTocken = "";
    public static String GCM_ID = "";
    /**
     * Returns true when the active network is connected or connecting; otherwise it shows its own
     * toast and returns false, so callers just skip the request.
     */
    public static boolean isOnline(Context c) {
        ConnectivityManager cm = (ConnectivityManager)c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting())
        {
            return true;
        }
        Toast.makeText(c, "No Internet Connection.", Toast.LENGTH_SHORT).show();
        return false;
    }

    public static String getDeviceId(Context context) {
        TelephonyManager TelephonyMgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        DeviceTocken = TelephonyMgr.getDeviceId();
        return DeviceTocken;
    }
}
