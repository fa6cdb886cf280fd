// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.adslot.AdSlot2, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.adslot;

public class AdSlot2 {
    public void report(com.bytedance.sdk.openadsdk.core.settings.AdEventParams p0) { }
    public void report(Object p0, com.bytedance.sdk.openadsdk.core.settings.AdEventParams p1) { }
}
