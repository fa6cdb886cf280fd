// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.core.AnimationConfig, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.image.core;

public class AnimationConfig {
    public AnimationConfig(int p0, java.lang.String p1, java.lang.Throwable p2) {}
    public AnimationConfig() {}
}
