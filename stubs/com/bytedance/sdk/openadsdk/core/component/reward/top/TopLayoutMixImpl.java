// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayoutMixImpl, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.top;

public class TopLayoutMixImpl implements TopLayoutListener {
    public TopLayoutMixImpl() { }
    public TopLayoutMixImpl(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity p0, com.bytedance.sdk.openadsdk.core.settings.AdInfo p1, com.bytedance.sdk.openadsdk.core.component.reward.events.RewardEventManager p2, Object p3, boolean p4) { }
}
