// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoController, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public class NativeVideoController implements com.bykv.vk.openvk.component.video.api.view.PlayerView, com.bykv.vk.openvk.component.video.api.controller.ViewController {
    public void setMute(boolean p0) { }
    public void pause() { }
    public void release() { }
    private boolean soundOn = true;
    private com.bykv.vk.openvk.component.video.api.renderview.RenderView renderView;
    public void setSoundOn(boolean p0) { soundOn = p0; }
    public com.bykv.vk.openvk.component.video.api.renderview.RenderView getRenderView() { return renderView; }
    /** The device's network type as the players compare it; the stand-in knows none. */
    public static int getNetworkType() { return 0; }
    /** No render view is made by the stand-in, so its render is never ready. */
    public boolean isRenderReady() { return renderView != null; }
}
