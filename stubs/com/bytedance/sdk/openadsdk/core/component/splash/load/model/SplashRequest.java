// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashRequest, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.load.model;

public class SplashRequest {
    public com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest getAdSlot() { return null; }
    public com.bytedance.sdk.openadsdk.core.settings.SlotConfig getLoadOptions() { return null; }
    public Object getAdRequest() { return getAdSlot(); }
    public Object getSlotConfig() { return getLoadOptions(); }
    public Object getStyle() { return null; }
    public Object getSlotType() { return null; }
    public void setRequestInfo(Object p0) { }
    public void setStatInfo(Object p0) { }
}
