// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.upie.video.lottie.UpieVideoView, which this repository lacks: an animated video view on a TextureView.
package com.bytedance.sdk.openadsdk.upie.video.lottie;

public class UpieVideoView extends android.view.TextureView implements com.bykv.vk.openvk.component.video.api.renderview.RenderView {
    public UpieVideoView(android.content.Context context) { super(context); }
}
