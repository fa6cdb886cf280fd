// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.reporting.AdRenderController, which this repository lacks: a plain class with only the members its callers use.
// It holds what a native ad's renderer renders (context, ad, scene, request), its play settings, and the holder that sends the ad's clicks.
package com.bytedance.sdk.openadsdk.core.reporting;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.download.intercept.WebInterceptCallback;
import com.bytedance.sdk.openadsdk.view.event.ViewActionSender;

public class AdRenderController {
    private Context context;
    private com.bytedance.sdk.openadsdk.core.settings.AdModel adModel;
    private boolean audioEnabled = true;
    private boolean autoPlay;
    private java.lang.ref.WeakReference videoRef;
    private final InteractionHolder interactionHolder = new InteractionHolder();

    /** Sends the clicks of the ad's views through the renderer's action sender. */
    public static class InteractionHolder {
        private Object renderListener;
        private ViewActionSender actionSender;
        private final WebInterceptCallback webInterceptCallback = new WebInterceptCallback();
        public void setRenderListener(Object listener) { renderListener = listener; }
        public void onClick(View view, int type) { if (actionSender != null) actionSender.sendClick(view, null); }
        public WebInterceptCallback getWebInterceptCallback() { return webInterceptCallback; }
    }

    public InteractionHolder getInteractionHolder() { return interactionHolder; }
    public void setActionSender(com.bytedance.sdk.openadsdk.view.event.ViewActionSender p0) { interactionHolder.actionSender = p0; }
    public void setJsonEventSender(com.bytedance.sdk.openadsdk.view.event.JsonEventSender p0) { }
    public com.bytedance.sdk.openadsdk.core.settings.AdModel getAdModel() { return adModel; }
    public android.content.Context getContext() { return context; }
    public void setAudioEnabled(boolean p0) { audioEnabled = p0; }
    public void setAutoPlayEnabled(boolean p0) { autoPlay = p0; }
    public java.util.Map getMediaExtra() { return null; }
    public void setVideoRef(java.lang.ref.WeakReference p0) { videoRef = p0; }
    public void prepareView() { }
    public boolean isAutoPlayPending() { return false; }
    public boolean isAutoPlay() { return autoPlay; }
    public int getRenderType() { return adModel != null ? adModel.getImageMode() : 0; }
    public AdRenderController() { }
    public AdRenderController(android.content.Context p0, Object p1, int p2, com.bytedance.sdk.openadsdk.render.core.model.AdRequest p3, boolean p4) {
        context = p0;
        adModel = p1 instanceof com.bytedance.sdk.openadsdk.core.settings.AdModel ? (com.bytedance.sdk.openadsdk.core.settings.AdModel) p1 : null;
    }
    public AdRenderController(Context p0, com.bytedance.sdk.openadsdk.core.settings.AdModel p1, int p2, com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest p3, boolean p4) {
        context = p0;
        adModel = p1;
    }
}
