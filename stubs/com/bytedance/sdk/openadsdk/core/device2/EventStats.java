// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device2.EventStats, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device2;

public class EventStats {
    public static com.bytedance.sdk.openadsdk.core.device2.EventStats getInstance() { return null; }
    public void trackStart(String p0) { }
    public void endEvent(String p0) { }
    public void recordRetrigger() { }
}
