// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.reporting.AdRenderController, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.reporting;

public class AdRenderController {
    public Object getInteractionHolder() { return null; }
    public void setActionSender(com.bytedance.sdk.openadsdk.view.event.ViewActionSender p0) { }
    public void setJsonEventSender(com.bytedance.sdk.openadsdk.view.event.JsonEventSender p0) { }
    public com.bytedance.sdk.openadsdk.core.settings.AdModel getAdModel() { return null; }
    public android.content.Context getContext() { return null; }
    public void setAudioEnabled(boolean p0) { }
    public void setAutoPlayEnabled(boolean p0) { }
    public java.util.Map getMediaExtra() { return null; }
    public void setVideoRef(java.lang.ref.WeakReference p0) { }
    public void prepareView() { }
    public boolean isAutoPlayPending() { return false; }
    public boolean isAutoPlay() { return false; }
    public int getRenderType() { return 0; }
    public AdRenderController() { }
    public AdRenderController(android.content.Context p0, Object p1, int p2, com.bytedance.sdk.openadsdk.render.core.model.AdRequest p3, boolean p4) { }
}
