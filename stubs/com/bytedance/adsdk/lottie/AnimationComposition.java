// Stand-in for the bundled ad SDK class com.bytedance.adsdk.lottie.AnimationComposition, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.lottie;

public class AnimationComposition {
    public int getDurationFrames() { return 0; }
    public int getStartFrame() { return 0; }
}
