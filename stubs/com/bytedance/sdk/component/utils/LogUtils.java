// Stands in for the ad SDK class com.bytedance.sdk.component.utils.LogUtils, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.component.utils;

import android.content.Context;

public class LogUtils {
    public static void error(String p0, String p1, Exception p2) { }
    public static int getConnectionType(Object p0) { return 0; }
    public static Object getContextValue(Object p0) { return null; }
    public static int getNetworkType(Context p0) { return 0; }
    public static String getUserAgent(Object p0) { return null; }
    public static boolean is4G(Object p0) { return false; }
    public static boolean is5G(Object p0) { return false; }
    public static boolean isNetworkAvailable(Object p0) { return false; }
    public static boolean isValidUrl(String p0) { return false; }
    public static boolean isWifi(Context p0) { return false; }
    public static void logException(Exception p0) { }
    public static void warn(String p0, String p1) { }
    public static Object logThrowable(org.json.JSONException a0) { return null; }
    public static boolean isDebugEnabled() { return false; }
    public static void debug(String p0, String p1) { }
    public static void printStackTrace(Exception p0) { }
    public static void printStackTrace(Throwable p0) { }
    public static void logMessage(String p0) { }
    public static Object getNetworkInfo(android.content.Context p0) { return null; }
    public static Object getContextInfo(android.content.Context p0) { return null; }
    public static boolean isDebug(Context p0) { return false; }
    public static void logWarning(java.lang.String p0, java.lang.String p1) {  }
    public static void logInfo(String tag, String message) { }
    public static void logWarn(String tag, String message) { }
    public static void logError(org.json.JSONException e) { }
    public static boolean isWebUrl(String url) { return url != null && (url.startsWith("http://") || url.startsWith("https://")); }
    public static int getSignal(android.content.Context context) { return 0; }
    public static String getPayload(android.content.Context context) { return null; }
    public static int getStatus(android.content.Context p0) { return 0; }
}
