// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.type.RewardTypeHelper, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.type;

public class RewardTypeHelper {
    public static Object fromAllowed(boolean p0) { return null; }
}
