// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.upie.image.lottie.UpieImageView, which this repository lacks: the image (or animation) view of a template; it fetches nothing, so it shows what was set on it.
package com.bytedance.sdk.openadsdk.upie.image.lottie;

public class UpieImageView extends android.widget.ImageView {
    public UpieImageView(android.content.Context p0) { super(p0); }
    public UpieImageView(android.content.Context p0, Object p1, Object p2) { super(p0); }
    public void loadImage(String source, Object config) { }
}
