// Stands in for the ad SDK class com.bytedance.sdk.component.utils.EventMonitor, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.component.utils;

import android.content.Context;
import com.bytedance.sdk.openadsdk.core.SdkContext;

public class EventMonitor {
    public EventMonitor(Context p0, int p1, Object p2) { }
    public Object setListener(Object p0) { return null; }
    public boolean start(int p0) { return false; }
    public void stop(int p0) { }
    public static class Listener {
        public void onEvent() { }
    }
}
