// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.renderview.SSRenderTextureView, which this repository lacks: a video render view on a TextureView.
package com.bykv.vk.openvk.component.video.api.renderview;

public class SSRenderTextureView extends android.view.TextureView implements RenderView {
    public SSRenderTextureView(android.content.Context context) { super(context); }
}
