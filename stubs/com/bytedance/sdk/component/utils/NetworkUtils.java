// Stands in for the ad SDK class com.bytedance.sdk.component.utils.NetworkUtils, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.component.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    public static boolean isAvailable(Context context) {
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }
    public static boolean isMainProcess(android.content.Context p0) { return false; }
    public static boolean isWifi(android.content.Context p0) { return false; }
    public static boolean isNetworkAvailable(Context context) { return isAvailable(context); }
    public static boolean isNetworkConnected(Context context) { return isAvailable(context); }
}
