/*
 * Dialog task of type 1 that shows its template at a 0.75 scale. It has no display check of its
 * own, so the base canDisplay always allows it. Its binding json holds two fixed decoded key-value
 * pairs, plus extraData under a third key.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

import android.app.Activity;

import app.codec.text.strings.primary.StringDecoder;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.TemplateInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardEndCardTask extends RewardDialogHandler {

    public RewardEndCardTask(Activity activity, AdModel session, TemplateInfo config) {
        super(activity, session, config);
    }

    @Override
    public Result2 execute(RewardCallback cb) {

        return showDialogAndWait(cb);
    }

    @Override
    public int getTaskType() {
        return 1;
    }

    @Override
    public String buildJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, 237), StringDecoder.decode(new byte[]{}, 192));
            // extraData is put as given; when it is null, JSONObject.put removes the key instead
            // of storing a value.
            jsonObject.put(StringDecoder.decode(new byte[]{}, 101), extraData);
            jsonObject.put(StringDecoder.decode(new byte[]{}, 130), StringDecoder.decode(new byte[]{}, 26));
        } catch (JSONException e) {
            LogUtils2.logError(e);
        }
        return jsonObject.toString();
    }

    @Override
    public float getRatio() {
        return 0.75f;
    }
}
