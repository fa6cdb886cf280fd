// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.business.bonus.endcard.EndCardBase, which this repository lacks: another version's reward dialog base, joined to the SDK's RewardDialogHandler (show runs execute, showInternal the template dialog, the payload is its JSON, the required fields decide whether it shows).
package com.bytedance.sdk.openadsdk.core.component.reward.business.bonus.endcard;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardCallback;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardDialogHandler;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.TemplateInfo;

public class EndCardBase extends RewardDialogHandler {
    protected String sessionTag;
    protected Object extra;
    private String rewardName;
    private String rewardScene;
    private RewardCallback callback;

    public EndCardBase(Activity p0, AdModel p1) { super(p0, p1); }
    public EndCardBase(Activity p0, AdModel p1, TemplateInfo p2) { super(p0, p1, p2); }

    public boolean isReady() { return false; }
    public void showLoading() { }
    public void hideLoading() { }
    public void setRewardName(String p0) { this.rewardName = p0; }
    public void setRewardTag(String p0) { this.sessionTag = p0; }
    public void setRewardScene(String p0) { this.rewardScene = p0; }
    public EndCardBase setCallback(RewardCallback p0) { this.callback = p0; return this; }
    public void pause() { }
    public void dismiss() { lastResult.dismissDialog(); }
    public void resume() { }
    public boolean isDialogShowing() { return lastResult.isDialogShowing(); }
    public RewardDialogHandler.Result2 show(RewardCallback p0) { return execute(p0); }
    public RewardDialogHandler.Result2 showInternal(RewardCallback p0) { return showDialogAndWait(p0); }
    public String getPayload() { return null; }
    public boolean hasRequiredFields() { return true; }
    public int getStyle() { return 0; }

    @Override
    public String buildJson() { return getPayload(); }

    @Override
    public boolean canDisplay() { return hasRequiredFields(); }
}
