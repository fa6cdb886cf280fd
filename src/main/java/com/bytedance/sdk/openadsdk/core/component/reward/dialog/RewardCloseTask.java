/*
 * Dialog task of type 4 that shows its template at a 0.85 scale through the shared load-and-wait
 * path. It displays only when the selector has set nested to true. Its binding json holds one
 * fixed pair of a decoded key and a decoded value.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

import android.app.Activity;

import com.app.codec.secondary.TextDecoder;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.TemplateInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardCloseTask extends RewardDialogHandler {

    public RewardCloseTask(Activity activity, AdModel session, TemplateInfo config) {
        super(activity, session, config);
    }

    @Override
    public Result2 execute(RewardCallback cb) {

        return showDialogAndWait(cb);
    }

    @Override
    public int getTaskType() {
        // Code 4 matches the index the selector maps to this class, and it is stored in a
        // successful result.
        return 4;
    }

    @Override
    public String buildJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(TextDecoder.decode(new byte[]{}, 216), TextDecoder.decode(new byte[]{}, 1));
        } catch (JSONException e) {
            LogUtils2.logError(e);
        }

        return jsonObject.toString();
    }

    @Override
    public float getRatio() {
        return 0.85f;
    }

    @Override
    public boolean canDisplay() {

        // When nested is false, showDialogAndWait returns a failure before it builds a dialog or
        // fetches anything.
        return nested;
    }
}
