// Stand-in for the bundled ad SDK enum com.bytedance.adsdk.ugeno.animation.AnimationType, which this repository lacks: the animation kinds its callers name, each with its property name.
package com.bytedance.adsdk.ugeno.animation;

public enum AnimationType {
    TRANSLATE, SCALE, SHIMMER;

    public String getPropertyName() { return name().toLowerCase(java.util.Locale.ROOT); }
}
