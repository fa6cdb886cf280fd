// Stand-in for the SDK class com.kwad.sdk.utils.ExceptionUtils, which this repository lacks: posts and cancels tasks on the main thread (only the members its callers use).
package com.kwad.sdk.utils;

public class ExceptionUtils {
    private static final android.os.Handler MAIN = new android.os.Handler(android.os.Looper.getMainLooper());
    public static void runOnUiThreadDelayed(java.lang.Runnable p0, Object p1, long p2) { MAIN.postDelayed(p0, p1, p2); }
    public static void postOnUiThread(java.lang.Runnable p0) { MAIN.post(p0); }
    public ExceptionUtils() {
    }
    public static void cancelOnUiThread(java.lang.Runnable p0) { MAIN.removeCallbacks(p0); }
    public static void cancelUiThreadTask(java.lang.Runnable p0) { MAIN.removeCallbacks(p0); }
    public static void closeQuietly(java.nio.channels.SocketChannel p0) { try { if (p0 != null) p0.close(); } catch (java.io.IOException ignored) { } }
    public static boolean isAbnormal(java.lang.String p0) { return false; }
    public static void postDelayed(java.lang.Runnable p0, Object p1, long p2) { MAIN.postDelayed(p0, p1, p2); }
    public static void postOnUiThread(com.kwad.sdk.utils.Task p0) { MAIN.post(p0); }
    public static void removeCallbacks(java.lang.Runnable p0) { MAIN.removeCallbacks(p0); }
    public static void runOnUiThread(com.kwad.sdk.utils.Task p0) { runOnUiThread((java.lang.Runnable) p0); }
    public static void runOnUiThread(java.lang.Runnable p0) { MAIN.post(p0); }
    public static void runOnUiThreadDelay(Object p0) { }
    public static void runOnUiThreadDelay(java.lang.Runnable p0, long p1) { MAIN.postDelayed(p0, p1); }
    public static void runOnUiThreadDelay(java.lang.Runnable p0, int p1) { MAIN.postDelayed(p0, p1); }
    public static Object throwableToString(java.lang.Exception p0) { return p0 == null ? null : android.util.Log.getStackTraceString(p0); }
}
