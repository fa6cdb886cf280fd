// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.model.data.SplashVideoResult, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.model.data;

public class SplashVideoResult {
    public void setSuccess(boolean p0) { }
    public void setReady(boolean p0) { }
    public void setCacheUsed(boolean p0) { }
    public void setVideoPlayable(boolean p0) { }
    public void setDownloadResult(com.bytedance.sdk.component.request.DownloadResult p0) { }
    public void setVideoUrl(Object p0) { }
    public void setCoverUrl(Object p0) { }
    public void setImageHeaders(java.util.Map p0) { }
    public void setStatusCode(Object p0) { }
    public void setImageParam(Object p0) { }
    public SplashVideoResult() { }
    public SplashVideoResult(Object p0, boolean p1) { }
    public SplashVideoResult(com.bytedance.sdk.openadsdk.core.image.loader.ImageData p0, Object p1, boolean p2) { }
}
