// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashRequest, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.load.model;

public class SplashRequest {
    public Object getAdSlot() { return null; }
    public Object getLoadOptions() { return null; }
    public void setRequestInfo(Object p0) { }
    public void setStatInfo(Object p0) { }
}
