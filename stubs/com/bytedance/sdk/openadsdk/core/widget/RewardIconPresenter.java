// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.widget.RewardIconPresenter, which this repository lacks:
// the network tip over a video, and the actions its buttons ask of the player.
package com.bytedance.sdk.openadsdk.core.widget;

public class RewardIconPresenter {
    public enum Action {
        PAUSE_VIDEO,
        RELEASE_VIDEO,
        START_VIDEO
    }
}
