// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.layout.BaseRewardLayout, which this repository lacks: a plain class with only the members its callers use (a reward page's layout).
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

public class BaseRewardLayout extends RewardLayoutBase {
}
