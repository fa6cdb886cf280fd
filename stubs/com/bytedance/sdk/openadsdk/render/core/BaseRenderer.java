// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.render.core.BaseRenderer, which this repository lacks: a plain class with only the members its callers use.
// The base of a native ad's renderer: it holds the ad's render controller, binds the host's click views to the action sender,
// and drives one video (a VideoController, as the video reporter keys its sessions).
package com.bytedance.sdk.openadsdk.render.core;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.bridge.video.nativead.callback.CountdownCallback;
import com.bytedance.sdk.openadsdk.bridge.video.nativead.callback.VideoCallback;
import com.bytedance.sdk.openadsdk.core.reporting.AdRenderController;
import com.bytedance.sdk.openadsdk.view.event.ViewActionSender;

import java.util.List;

public class BaseRenderer extends com.bytedance.sdk.openadsdk.api.ad.render.CloseButtonPresenter implements com.bykv.vk.openvk.component.video.api.controller.VideoController {
    private AdRenderController baseController;
    public void onPause() { }
    public void onResume() { }
    public void setClickListener(com.bytedance.sdk.openadsdk.view.event.JsonEventSender p0) { }
    public void setVideoCallback(Object p0) { }
    public void setVideoCallback(VideoCallback p0) { setVideoCallback((Object) p0); }
    public void setCountdownCallback(Object p0) { }
    public void setCountdownCallback(CountdownCallback p0) { setCountdownCallback((Object) p0); }
    public void onVideoError(int p0, int p1) { }
    public void onProgressUpdate(long p0, long p1) { }
    public void registerViews(android.app.Activity p0, android.view.ViewGroup p1, java.util.List<View> p2, java.util.List<View> p3, java.util.List<View> p4, com.bytedance.sdk.openadsdk.view.event.ViewActionSender p5, com.bytedance.sdk.openadsdk.mediation.ad.bridge.MediationAdHolder p6) { bindViews(p1, null, p2, p3, p4, null, p5); }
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
    public BaseRenderer(com.bytedance.sdk.openadsdk.core.reporting.AdRenderController p0) { baseController = p0; }
    public AdRenderController getBaseController() { return baseController; }
    /** The timer icon shown on the host's click view; this stand-in draws none. */
    public android.graphics.Bitmap getTimerImage() { return null; }

    /** Each click and creative view sends a click through the sender when tapped. */
    public void bindViews(ViewGroup container, Object images, List<View> clickViews, List<View> creativeViews,
                          List<View> extraViews, Object dislike, final ViewActionSender sender) {
        if (sender == null) return;
        View.OnClickListener listener = v -> sender.sendClick(v, null);
        for (List<View> views : java.util.Arrays.asList(clickViews, creativeViews)) {
            if (views == null) continue;
            for (View view : views) {
                if (view != null) view.setOnClickListener(listener);
            }
        }
    }
}
