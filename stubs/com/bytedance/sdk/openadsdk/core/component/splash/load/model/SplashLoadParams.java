// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashLoadParams, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.load.model;

public class SplashLoadParams {
    public boolean isHotSplash() { return false; }
    public Object getLoadInfo() { return null; }
    public android.content.Context getContext() { return null; }
    public String getSlotId() { return null; }
    public com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdData getAdData() { return null; }
    public com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashVideoResult getVideoResult() { return null; }
    public com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest getAdRequest() { return null; }
}
