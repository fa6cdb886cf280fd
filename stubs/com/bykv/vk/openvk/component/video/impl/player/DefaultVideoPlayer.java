// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.impl.player.DefaultVideoPlayer, which this repository lacks:
// the system media player form of the engine, made with the ad type it plays for.
package com.bykv.vk.openvk.component.video.impl.player;

public class DefaultVideoPlayer extends com.bykv.vk.openvk.component.video.api.AnimationConfig {
    private int state;
    public DefaultVideoPlayer(String tag) { }
    public int getState() { return state; }
}
