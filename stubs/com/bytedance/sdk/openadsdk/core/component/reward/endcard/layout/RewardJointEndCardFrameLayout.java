// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.endcard.layout.RewardJointEndCardFrameLayout, which this repository lacks: a plain full-size frame for the joint end card.
package com.bytedance.sdk.openadsdk.core.component.reward.endcard.layout;

public class RewardJointEndCardFrameLayout extends android.widget.FrameLayout {
    public RewardJointEndCardFrameLayout(android.content.Context context) { super(context); }
    public RewardJointEndCardFrameLayout(android.content.Context context, com.bytedance.sdk.openadsdk.core.settings.AdModel adModel) { super(context); }
}
