// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.config.RewardTypeUtils, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.config;

public class RewardTypeUtils {
    public static Object getRewardType(boolean p0) { return null; }
}
