// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoController, which this repository lacks: a plain class with only the members its callers use.
// The control layer of a native video: here it holds its layout, shows it in the container it is attached to and keeps its
// completed state; it draws no controls of its own.
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.component.video.api.controller.VideoControlListener;
import com.bykv.vk.openvk.component.video.api.controller.VideoControlView;

import java.lang.ref.WeakReference;
import java.util.EnumSet;

public class NativeVideoController implements com.bykv.vk.openvk.component.video.api.view.PlayerView, com.bykv.vk.openvk.component.video.api.controller.ViewController {
    public NativeVideoController() { }
    public NativeVideoController(Context context, View layout, boolean live, EnumSet<VideoControlView.ControlFlag> hidden,
            com.bytedance.sdk.openadsdk.core.settings.AdModel adModel, NativeVideoPlayer player, com.bytedance.sdk.openadsdk.core.media.MediaInfo mediaInfo) {
        this.layout = layout;
    }
    public void setMute(boolean p0) { }
    public void pause() { }
    public void release() { if (layout != null && layout.getParent() instanceof ViewGroup) ((ViewGroup) layout.getParent()).removeView(layout); }
    private boolean soundOn = true;
    private com.bykv.vk.openvk.component.video.api.renderview.RenderView renderView;
    private View layout;
    private boolean completed;
    public void setSoundOn(boolean p0) { soundOn = p0; }
    public com.bykv.vk.openvk.component.video.api.renderview.RenderView getRenderView() { return renderView; }
    /** The device's network type as the players compare it; the stand-in knows none. */
    public static int getNetworkType() { return 0; }
    /** No render view is made by the stand-in, so its render is never ready. */
    public boolean isRenderReady() { return renderView != null; }
    public void setControlListener(VideoControlListener listener) { }
    public void attachTo(ViewGroup container) {
        if (layout == null || container == null || layout.getParent() == container) return;
        if (layout.getParent() instanceof ViewGroup) ((ViewGroup) layout.getParent()).removeView(layout);
        container.addView(layout);
    }
    public void setVideoSize(int width, int height) { }
    public void reset() { completed = false; }
    public void resetProgress() { }
    public void setProgress(int percent) { }
    public void updateTime(long position, long duration) { }
    public void setSeekPosition(long position) { }
    public void setCompleted(boolean completed) { this.completed = completed; }
    public boolean shouldResetOnSeek(int progress) { return completed; }
    public void updatePlayState(boolean paused, boolean fromUser) { }
    public void enterFullscreen(ViewGroup container) { }
    public void exitFullscreen(ViewGroup container) { }
    /** The stand-in shows no tip, so it never holds the play back. */
    public boolean showNetworkTip(int type, com.bykv.vk.openvk.component.video.api.model.DownloadRequest meta, boolean pause) { return false; }
    public void hideNetworkTip() { }
    public void setCoverVisibility(int visibility) { }
    public void hideCover() { }
    public void hideLoading() { }
    public void setPlayButtonVisibility(int visibility) { }
    public void setControlsVisible(boolean visible, boolean animate) { }
    public void setBottomBarVisible(boolean visible) { }
    public void showControls(boolean fromUser, boolean visible, boolean animate) { }
    public void refreshControls() { }
    public void showReplayLayer() { }
    public void hideReplayLayer() { }
    public void hideCompleteLayer() { }
    public void showEndCard(com.bytedance.sdk.openadsdk.core.settings.AdModel adModel, WeakReference<Context> contextRef, boolean animate) { }
}
