// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.event.EventReporter, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.event;

public class EventReporter {
    public static com.bytedance.sdk.openadsdk.core.event.EventReporter getInstance() { return null; }
    public Object submit(com.bytedance.sdk.openadsdk.stats.event.EventBodyProvider p0, String p1) { return null; }
}
