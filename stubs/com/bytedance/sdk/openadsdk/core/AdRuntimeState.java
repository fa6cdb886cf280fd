// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.AdRuntimeState, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

import android.location.Location;
import com.bytedance.sdk.openadsdk.api.privacy.controller.LocationInfo;

public class AdRuntimeState {
    public static Object nativeLibAvailable;
    public static com.bytedance.sdk.openadsdk.core.AdRuntimeState getHandler() { return null; }
    public static com.bytedance.sdk.openadsdk.core.AdRuntimeState getMainHandler() { return null; }
    public Object post(Object p0) { return null; }
    public Object postDelayed(Object p0, long p1) { return null; }
    public Object postDelayed(Runnable p0, long p1) { return null; }
    public static final java.util.concurrent.atomic.AtomicBoolean launchFlag = new java.util.concurrent.atomic.AtomicBoolean(true);
    public static final java.util.concurrent.atomic.AtomicBoolean backgroundFlag = new java.util.concurrent.atomic.AtomicBoolean(false);
    public static long startRealtime = android.os.SystemClock.elapsedRealtime();
    public static long startElapsedRealtime = startRealtime;
    public static volatile boolean isReady;
    public static void markLoaded() { isReady = true; }
    public static void markFailed() { isReady = false; }
}
