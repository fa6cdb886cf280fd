/*
 * Grants a count-based reward. At construction it reads rewardCount and minProgress from the
 * template JSON. canShowReward allows the reward only while the template is unselected, both
 * values are positive and progress is below the minimum. grantReward reports the count, marks the
 * template selected and confirms, which blocks any later reward from this policy.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

import app.codec.StringDecoder;

import android.app.Activity;

import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.TemplateInfo;
import com.bytedance.sdk.openadsdk.core.widget.RewardDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardTaskPolicy extends BaseRewardController {
    /**
     * Both fields stay 0 when the template or its JSON is missing, and optInt gives 0 for an
     * absent key; either way canShowReward returns false.
     */
    private int rewardCount;
    private int minProgress;

    public RewardTaskPolicy(Activity activity, AdModel adModel, TemplateInfo templateInfo) {
        super(activity, adModel, templateInfo);
        TemplateInfo info = this.templateInfo;
        if (info != null) {
            JSONObject json = info.getJson();
            if (json != null) {
                this.rewardCount = json.optInt(StringDecoder.decode(new byte[]{}, 154));
                this.minProgress = json.optInt(StringDecoder.decode(new byte[]{}, 219));
            }
        }
    }

    @Override
    public void grantReward(RewardCallback callback) {
        if (callback != null) {
            callback.onRewardCount(this.rewardCount);
        }
        // Marking the template selected before confirming makes every later canShowReward call
        // return false.
        this.templateInfo.setSelected(true);
        if (callback != null) {
            callback.onConfirm();
        }
    }

    @Override
    public void onWidgetUpdate(RewardDialog dialog) {

    }

    @Override
    public boolean canShowReward() {
        if (this.templateInfo != null && this.templateInfo.isSelected()) {
            return false;
        }
        // Example: count 2, minimum 30 and progress 10 give true; progress 30 gives false.
        return this.rewardCount > 0 && this.minProgress > 0
                && this.progress < this.minProgress;
    }

    @Override
    public float getProgressRatio() {
        return 0.75f;
    }

    @Override
    public RewardDialogHandler.Result2 buildRewardView(RewardCallback callback) {
        return showDialog(callback);
    }

    @Override
    public String toJsonString() {
        JSONObject jsonStr = new JSONObject();
        try {
            // Both puts use the same key, so the second value, the reward count plus a suffix,
            // replaces the first.
            jsonStr.put(StringDecoder.decode(new byte[]{}, 79),
                    com.app.strings.codec.TextDecoder.decode(new byte[]{}, 122));
            jsonStr.put(StringDecoder.decode(new byte[]{}, 79),
                    rewardCount + StringDecoder.decode(new byte[]{}, 180));
        } catch (JSONException e) {
            // A JSONException is only logged, and whatever was already put is still returned.
            LogUtils2.logException(e);
        }
        return jsonStr.toString();
    }

    @Override
    public int getRewardType() {
        return 3;
    }
}
