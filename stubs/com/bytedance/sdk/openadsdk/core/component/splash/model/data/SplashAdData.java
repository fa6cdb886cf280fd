// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.model.data.SplashAdData, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.model.data;

public class SplashAdData {
    public void setAdModel(Object p0) { }
    public com.bytedance.sdk.openadsdk.core.settings.AdModel getAd() { return null; }
    public void setStyle(Object p0) { }
    public void setSlotType(Object p0) { }
    public SplashAdData() { }
    public SplashAdData(com.bytedance.sdk.openadsdk.core.settings.AdResponse p0, boolean p1) { }
    public void setDuration(long p0) { }
    public void setTimestamp(long p0) { }
    public void setBeginTime(long p0) { }
    public void setEndTime(long p0) { }
}
