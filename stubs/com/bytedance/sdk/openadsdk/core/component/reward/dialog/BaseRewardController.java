// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.dialog.BaseRewardController, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

public class BaseRewardController {
    public com.bytedance.sdk.openadsdk.core.component.reward.dialog.Result2 execute(com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardCallback p0) { return null; }
    public int getTaskType() { return 0; }
    public String buildJson() { return null; }
    public float getRatio() { return 0f; }
    public boolean canDisplay() { return false; }
    public void grantReward(com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardCallback p0) { }
    public void onWidgetUpdate(com.bytedance.sdk.openadsdk.core.widget.RewardDialog p0) { }
    public boolean canShowReward() { return false; }
    public float getProgressRatio() { return 0f; }
    public Object buildRewardView(com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardCallback p0) { return null; }
    public String toJsonString() { return null; }
    public int getRewardType() { return 0; }
    public com.bytedance.sdk.openadsdk.core.component.reward.dialog.Result2 showDialog(com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardCallback p0) { return null; }
    public String getMessageText() { return null; }
    public float getWidthRatio() { return 0f; }
    public int getType() { return 0; }
    public void dismiss() { }
    public boolean isDialogShowing() { return false; }
    public void setOverrideJson(String p0) { }
    public BaseRewardController() { }
    public BaseRewardController(android.app.Activity p0, Object p1, com.bytedance.sdk.openadsdk.core.settings.TemplateInfo p2) { }
    public BaseRewardController(android.app.Activity p0, Object p1) { }
}
