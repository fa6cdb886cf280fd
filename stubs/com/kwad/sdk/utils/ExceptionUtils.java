// Stand-in for the SDK class com.kwad.sdk.utils.ExceptionUtils, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class ExceptionUtils {
    public static void runOnUiThreadDelayed(java.lang.Runnable p0, Object p1, long p2) { }
    public static void postOnUiThread(java.lang.Runnable p0) { }
    public ExceptionUtils() {
    }
    public static void cancelOnUiThread(java.lang.Runnable p0) { new android.os.Handler(android.os.Looper.getMainLooper()).removeCallbacks(p0); }
    public static void cancelUiThreadTask(java.lang.Runnable p0) { }
    public static void closeQuietly(java.nio.channels.SocketChannel p0) { }
    public static boolean isAbnormal(java.lang.String p0) { return false; }
    public static void postDelayed(java.lang.Runnable p0, Object p1, long p2) { }
    public static void postOnUiThread(com.kwad.sdk.utils.Task p0) { }
    public static void removeCallbacks(java.lang.Runnable p0) { }
    public static void runOnUiThread(com.kwad.sdk.utils.Task p0) { runOnUiThread((java.lang.Runnable) p0); }
    public static void runOnUiThread(java.lang.Runnable p0) { new android.os.Handler(android.os.Looper.getMainLooper()).post(p0); }
    public static void runOnUiThreadDelay(Object p0) { }
    public static void runOnUiThreadDelay(java.lang.Runnable p0, long p1) { new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(p0, p1); }
    public static void runOnUiThreadDelay(java.lang.Runnable p0, int p1) { new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(p0, p1); }
    public static Object throwableToString(java.lang.Exception p0) { return null; }
}
