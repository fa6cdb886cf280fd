// Stand-in for the ad SDK class com.bytedance.sdk.openadsdk.playback.ThreadPoolHelper, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.playback;

public class ThreadPoolHelper {
    public static Object post(Runnable a0) { return null; }
    public static void execute(Runnable p0) { }
    public static boolean isAsyncEnabled() { return false; }
    public static boolean isBusy() { return false; }
    public static void runAsync(Object p0) { }
    public static void runBackground(Object p0) { }
    public static void runOnUiThread(Object p0) { }
    public static Object submit(Object p0) { return null; }
    public static boolean isMainThread() { return android.os.Looper.myLooper() == android.os.Looper.getMainLooper(); }
}
