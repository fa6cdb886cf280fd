// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.render.core.BaseRenderer, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.render.core;

public class BaseRenderer {
    public void onPause() { }
    public void onResume() { }
    public void setClickListener(com.bytedance.sdk.openadsdk.view.event.JsonEventSender p0) { }
    public void setVideoCallback(Object p0) { }
    public void setCountdownCallback(Object p0) { }
    public void onVideoError(int p0, int p1) { }
    public void onProgressUpdate(long p0, long p1) { }
    public void registerViews(android.app.Activity p0, android.view.ViewGroup p1, java.util.List p2, java.util.List p3, java.util.List p4, com.bytedance.sdk.openadsdk.view.event.ViewActionSender p5, com.bytedance.sdk.openadsdk.mediation.ad.bridge.MediationAdHolder p6) { }
    public java.util.Map getMediaExtra() { return null; }
    public android.view.View createView(android.content.Context p0) { return null; }
    public android.view.View getAdView() { return null; }
    public com.bytedance.sdk.openadsdk.mediation.manager.bridge.MediationManager getMediationManager() { return null; }
    public void onVideoPause() { }
    public void onVideoContinue() { }
    public void onVideoPlayStart() { }
    public int getVideoWidth() { return 0; }
    public int getVideoHeight() { return 0; }
    public void onDestroy() { }
    public double getVideoDuration() { return 0d; }
    public Object getTimer() { return null; }
    public BaseRenderer() { }
    public BaseRenderer(com.bytedance.sdk.openadsdk.core.reporting.AdRenderController p0) { }
}
