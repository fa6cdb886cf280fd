// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.model.data.SplashAdResult, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.model.data;

public class SplashAdResult {
    public void setLoading(boolean p0) { }
    public void setErrorCode(int p0) { }
    public void setStatusCode(Object p0) { }
    public void setErrorMessage(String p0) { }
    public void setLoadState(int p0) { }
    public void setPending(boolean p0) { }
    public void setCacheTime(long p0) { }
    public void setAd(Object p0) { }
}
