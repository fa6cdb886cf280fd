/*
 * End card that hands show straight to the base showInternal and describes itself with a JSON
 * payload built from the session tag, page id and extra values. hasRequiredFields gates on the tag
 * and id. getRatio and getStyle return fixed values of 0.75 and 1.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.business.bonus.endcard;

import android.app.Activity;
import android.text.TextUtils;

import app.codec.text.strings.table.TextDecoder;

import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardCallback;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardDialogHandler;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.TemplateInfo;
import com.guard.strings.core.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonEndCard extends EndCardBase {

    public JsonEndCard(Activity activity, AdModel adModel, TemplateInfo templateInfo) {
        super(activity, adModel, templateInfo);
    }

    @Override
    public RewardDialogHandler.Result2 show(RewardCallback callback) {
        return showInternal(callback);
    }

    @Override
    public boolean hasRequiredFields() {
        // Both values must be non-empty; null and "" each fail the check.
        return !TextUtils.isEmpty(sessionTag) && !TextUtils.isEmpty(pageId);
    }

    @Override
    public String getPayload() {
        // If a put throws, the error is logged and whatever keys were already added are still
        // returned as the payload.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put(TextDecoder.decode(new byte[]{}, 233), sessionTag);
            jsonObj.put(StringDecoder.decode(new byte[]{}, 148), pageId);
            jsonObj.put(StringDecoder.decode(new byte[]{}, 148), extra);
        } catch (JSONException e) {
            LogUtils2.e(e);
        }
        return jsonObj.toString();
    }

    @Override
    public float getRatio() {
        return 0.75f;
    }

    @Override
    public int getStyle() {
        return 1;
    }
}
