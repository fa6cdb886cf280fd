// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.AnimationConfig, which the first commit lacks: a plain class with only the members its callers use.
package com.bykv.vk.openvk.component.video.api;

public class AnimationConfig {
    public int getWidth() { return 0; }
    public int getHeight() { return 0; }
}
