// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.dialog.BaseRewardController, which this repository lacks: the reward dialog presenters' base, a RewardDialogHandler that keeps the ad, template, count and flags the presenters read; only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.TemplateInfo;
import com.bytedance.sdk.openadsdk.core.widget.RewardDialog;

public class BaseRewardController extends RewardDialogHandler {
    protected AdModel adModel;
    protected TemplateInfo templateInfo;
    // the reward count shown in the message, whether to show it, the progress reached, and the dialog's flags
    protected int count;
    protected boolean showCount;
    protected int progress;
    protected boolean closeOnTap;
    protected boolean isCompleted;

    public BaseRewardController(Activity activity, AdModel adModel) {
        super(activity, adModel);
        this.adModel = adModel;
    }

    public BaseRewardController(Activity activity, AdModel adModel, TemplateInfo templateInfo) {
        super(activity, adModel, templateInfo);
        this.adModel = adModel;
        this.templateInfo = templateInfo;
    }

    // a presenter's own dialog; the base has none to show
    public RewardDialogHandler.Result2 showDialog(RewardCallback callback) { return new RewardDialogHandler.Result2(false, 0, ""); }
    public String getMessageText() { return null; }
    // the dialog's title is its message
    public String getTitle() { return getMessageText(); }
    @Override
    public String buildJson() { return getMessageText(); }
    // a presenter's width ratio and type are the handler's ratio and task type
    public float getWidthRatio() { return super.getRatio(); }
    @Override
    public float getRatio() { return getWidthRatio(); }
    public int getType() { return super.getTaskType(); }
    @Override
    public int getTaskType() { return getType(); }
    public void dismiss() { }
    public boolean isDialogShowing() { return false; }
    public void grantReward(RewardCallback callback) { }
    public void onWidgetUpdate(RewardDialog dialog) { }
    public boolean canShowReward() { return false; }
    public float getProgressRatio() { return super.getRatio(); }
    public RewardDialogHandler.Result2 buildRewardView(RewardCallback callback) { return showDialog(callback); }
    public String toJsonString() { return buildJson(); }
    public int getRewardType() { return super.getTaskType(); }
    // the pages' forms: show is the presenter's own dialog; a dismissable dialog closes on a tap; a page's message and config
    protected String pageMessage;
    protected Object dialogConfig;
    public RewardDialogHandler.Result2 show(RewardCallback callback) { return showDialog(callback); }
    public void setDismissable(boolean p0) { closeOnTap = p0; }
    public void setMessage(String p0) { pageMessage = p0; }
    public void setConfig(Object p0) { dialogConfig = p0; }
    public void setDialogParams(Object p0) { dialogConfig = p0; }
}
