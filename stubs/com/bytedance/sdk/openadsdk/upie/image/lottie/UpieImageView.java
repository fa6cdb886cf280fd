// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.upie.image.lottie.UpieImageView, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.upie.image.lottie;

public class UpieImageView {
    public UpieImageView() { }
    public UpieImageView(android.content.Context p0, Object p1, Object p2) { }
}
