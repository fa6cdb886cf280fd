// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.layout.RewardLayoutProgress, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

public class RewardLayoutProgress extends RewardLayoutBase {
    public RewardLayoutProgress() { }
    public RewardLayoutProgress(android.app.Activity activity, com.bytedance.sdk.openadsdk.core.settings.AdModel adModel, boolean videoPlay) { }
}
