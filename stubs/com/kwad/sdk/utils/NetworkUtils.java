// Stand-in for the SDK class com.kwad.sdk.utils.NetworkUtils, which this repository lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class NetworkUtils {
    public NetworkUtils() {
    }
    public static android.net.NetworkInfo getActiveNetworkInfo(android.content.Context p0) { return null; }
    public static Object getNetworkType(android.content.Context p0) { return null; }
    public static boolean isNetworkConnected(java.lang.Object p0) { return false; }
    public static boolean isWifiConnected(android.content.Context p0) { return false; }
}
