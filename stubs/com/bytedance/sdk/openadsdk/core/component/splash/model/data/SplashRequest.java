// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.model.data.SplashRequest, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.model.data;

public class SplashRequest {
    public Object getStyle() { return null; }
    public Object getSlotType() { return null; }
    public com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest getAdRequest() { return null; }
    public String getCodeId() { return null; }
    public com.bytedance.sdk.openadsdk.core.settings.SlotConfig getSlotConfig() { return null; }
}
