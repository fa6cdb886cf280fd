// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdData, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.load.model;

public class SplashAdData {
    public Object getAdId() { return null; }
    public com.bytedance.sdk.openadsdk.core.settings.AdModel getAdModel() { return adModel; }
    public org.json.JSONObject getShowExtra() { return null; }
    public void setRequestInfo(Object p0) { }
    public void setStatInfo(Object p0) { }
    public SplashAdData() { }
    public SplashAdData(com.bytedance.sdk.openadsdk.core.settings.AdResponse p0, boolean p1) { this.response = p0; }
    public void setAdModel(com.bytedance.sdk.openadsdk.core.settings.AdModel p0) { this.adModel = p0; }
    private com.bytedance.sdk.openadsdk.core.settings.AdModel adModel;
    private com.bytedance.sdk.openadsdk.core.settings.AdResponse response;
    public com.bytedance.sdk.openadsdk.core.settings.AdModel getModel() { return adModel; }
    public com.bytedance.sdk.openadsdk.core.settings.AdResponse getResponse() { return response; }
    public void setDuration(long p0) { }
    public void setTimestamp(long p0) { }
    public void setBeginTime(long p0) { }
    public void setEndTime(long p0) { }
    public void setStyle(Object p0) { }
    public void setSlotType(Object p0) { }
    public com.bytedance.sdk.openadsdk.core.settings.AdModel getAd() { return adModel; }
}
