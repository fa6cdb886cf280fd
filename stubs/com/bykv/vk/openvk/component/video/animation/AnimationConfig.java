// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.animation.AnimationConfig, which this repository lacks: a plain class with only the members its callers use.
package com.bykv.vk.openvk.component.video.animation;

public class AnimationConfig {
    public static void init() { }
}
