// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.pitaya.ClickTracker, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.pitaya;

public class ClickTracker {
    public static void track(Object p0) { }
}
