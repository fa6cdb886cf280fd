// Stand-in for the SDK class com.kwad.sdk.utils.ThreadUtils, which this repository lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class ThreadUtils {
    public ThreadUtils() {
    }
    public static void runOnUiThread(com.kwad.sdk.utils.SafeRunnable p0) { new android.os.Handler(android.os.Looper.getMainLooper()).post(p0); }
    public static void runOnUiThreadDelay(com.kwad.sdk.utils.SafeRunnable p0, Object p1, long p2) { }
}
