// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.AdRuntimeState, which the first commit does not hold: only the members its callers use.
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
    public static class launchFlag {
        public static LocationInfo get() { return null; }
        public static void set(boolean p0) { }
    }
}
