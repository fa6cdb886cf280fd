// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdData, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.load.model;

public class SplashAdData {
    public Object getAdId() { return null; }
    public Object getAdModel() { return null; }
    public Object getShowExtra() { return null; }
    public void setRequestInfo(Object p0) { }
    public void setStatInfo(Object p0) { }
    public SplashAdData() { }
    public SplashAdData(com.bytedance.sdk.openadsdk.core.settings.AdResponse p0, boolean p1) { }
    public void setAdModel(Object p0) { }
}
