// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.business.bonus.endcard.EndCardBase, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.business.bonus.endcard;

public class EndCardBase {
    public boolean isReady() { return false; }
    public void onPrepare() { }
    public void showLoading() { }
    public void setRewardName(String p0) { }
    public void setRewardTag(String p0) { }
    public void setRewardScene(String p0) { }
    public com.bytedance.sdk.openadsdk.core.component.reward.business.bonus.endcard.EndCardBase setCallback(com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardCallback p0) { return null; }
    public void hideLoading() { }
    public void pause() { }
    public void dismiss() { }
    public void resume() { }
    public boolean isDialogShowing() { return false; }
    public Object show(com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardCallback p0) { return null; }
    public String getPayload() { return null; }
    public boolean hasRequiredFields() { return false; }
    public float getRatio() { return 0f; }
    public int getStyle() { return 0; }
    public EndCardBase() { }
    public EndCardBase(android.app.Activity p0, Object p1) { }
    public EndCardBase(android.app.Activity p0, Object p1, com.bytedance.sdk.openadsdk.core.settings.TemplateInfo p2) { }
}
