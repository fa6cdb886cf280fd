// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardTertiaryTask, which this repository lacks: the reward task of the third kind, a RewardDialogHandler with no template data of its own.
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

public class RewardTertiaryTask extends RewardDialogHandler {
    public RewardTertiaryTask(android.app.Activity activity, com.bytedance.sdk.openadsdk.core.settings.AdModel session, com.bytedance.sdk.openadsdk.core.settings.TemplateInfo config) {
        super(activity, session, config);
    }

    @Override
    public int getTaskType() { return 3; }

    @Override
    public String buildJson() { return new org.json.JSONObject().toString(); }
}
