// Stand-in for the bundled ad SDK class com.bytedance.adsdk.lottie.LottieAnimationView, which this repository lacks: a plain view (it plays no animation); only the members its callers use.
package com.bytedance.adsdk.lottie;

public class LottieAnimationView extends android.view.View {
    public LottieAnimationView(android.content.Context p0) { super(p0); }
    public LottieAnimationView() { super((android.content.Context) null); }
}
