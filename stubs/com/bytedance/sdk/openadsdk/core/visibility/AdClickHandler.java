// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.visibility.AdClickHandler, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.visibility;

public class AdClickHandler extends com.bytedance.sdk.openadsdk.core.adslot.AdSlot2 {
    public void handleClick(Object p0, com.bytedance.sdk.openadsdk.core.settings.AdEventParams p1) { }
    public <T> T getTracker(Class<T> p0) { return null; }
}
