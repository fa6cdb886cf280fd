// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardCallback, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

public class RewardCallback {
    public void onDismiss() { }
    public void onConfirm() { }
    public void onFinish() { }
    public void onClose() { }
    public void onShow() { }
    public void onCancel() { }
    public void onRewardCount(int p0) { }
    public void onSecondary() { }
}
