// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardSecondaryTask, which this repository lacks: the reward task of the second kind, a RewardDialogHandler with no template data of its own.
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

public class RewardSecondaryTask extends RewardDialogHandler {
    public RewardSecondaryTask(android.app.Activity activity, com.bytedance.sdk.openadsdk.core.settings.AdModel session, com.bytedance.sdk.openadsdk.core.settings.TemplateInfo config) {
        super(activity, session, config);
    }

    @Override
    public int getTaskType() { return 2; }

    @Override
    public String buildJson() { return new org.json.JSONObject().toString(); }
}
