// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.player.RewardVideoPlayer, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.player;

public class RewardVideoPlayer implements com.bykv.vk.openvk.component.video.api.player.VideoPlayer {
    public RewardVideoPlayer() { }
    public RewardVideoPlayer(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity p0, android.widget.FrameLayout p1, Object p2, com.bytedance.sdk.openadsdk.core.config.AdConfig p3) { }
}
