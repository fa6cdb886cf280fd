// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayoutEndCard, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.top;

public class TopLayoutEndCard implements TopLayoutListener {
    public TopLayoutEndCard() { }
    public TopLayoutEndCard(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity p0, com.bytedance.sdk.openadsdk.core.settings.AdInfo p1, com.bytedance.sdk.openadsdk.core.component.reward.events.RewardEventManager p2, Object p3, boolean p4) { }
}
