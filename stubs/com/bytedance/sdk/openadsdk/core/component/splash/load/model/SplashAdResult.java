// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdResult, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.load.model;

public class SplashAdResult {
    public Object getRequestInfo() { return null; }
    public Object getStatInfo() { return null; }
    public void setState(int p0) { }
    public void setErrorCode(int p0) { }
    public void setMessage(String p0) { }
    public void setAd(Object p0) { }
    public void setErrorMessage(String p0) { }
    public void setHotSplash(boolean p0) { }
    public void setLoadInfo(Object p0) { }
    public void setLoadState(int p0) { }
    public void setLoading(boolean p0) { }
    public void setStatusCode(int p0) { }
    public void setCacheTime(long p0) { }
}
