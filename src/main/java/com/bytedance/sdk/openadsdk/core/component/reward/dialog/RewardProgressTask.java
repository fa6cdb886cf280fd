/*
 * Dialog task of type 6 that shows a reward progress template. The constructor reads a count, a
 * progress number and two texts from a nested object of the template config. buildJson turns these
 * into template bindings, including a combined text that depends on which of the two texts are
 * present. The task displays only when both numbers are nonzero.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

import android.app.Activity;
import android.text.TextUtils;

import app.codec.text.strings.primary.StringDecoder;
import com.app.codec.secondary.TextDecoder;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.TemplateInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardProgressTask extends RewardDialogHandler {

    private int rewardCount;
    private int progress;
    private String primaryText;
    private String secondaryText;


    public RewardProgressTask(Activity activity, AdModel session, TemplateInfo config) {
        super(activity, session, config);

        JSONObject json = config.getJson();
        if (json != null) {
            // If the nested object is missing, the numbers stay 0 and the texts stay null, which
            // makes canDisplay false. If the object exists but a key is missing, optInt gives 0
            // and optString gives an empty string.
            JSONObject progressJson = json.optJSONObject(TextDecoder.decode(new byte[]{}, 248));
            if (progressJson != null) {

                rewardCount = progressJson.optInt(StringDecoder.decode(new byte[]{}, 23));
                progress = progressJson.optInt(StringDecoder.decode(new byte[]{}, 120));
                primaryText = progressJson.optString(TextDecoder.decode(new byte[]{}, 191));
                secondaryText = progressJson.optString(TextDecoder.decode(new byte[]{}, 67));
            }
        }

    }


    @Override
    public Result2 execute(RewardCallback cb) {

        return showDialogAndWait(cb);
    }

    @Override
    public int getTaskType() {
        return 6;
    }

    @Override
    public String buildJson() {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put(StringDecoder.decode(new byte[]{}, 196), rewardCount);
            // The progress number is wrapped between two decoded fragments to form a single string
            // value.
            jsonObject.put(StringDecoder.decode(new byte[]{}, 194), StringDecoder.decode(new byte[]{}, 197) + progress + StringDecoder.decode(new byte[]{}, 67));

            String text;
            // There are four cases. With neither text, the binding is a fixed decoded string. With
            // only one text, it is a decoded prefix plus that text. With both texts, they are
            // joined with decoded fragments.
            if (TextUtils.isEmpty(primaryText)) {

                if (TextUtils.isEmpty(secondaryText)) {

                    text = StringDecoder.decode(new byte[]{}, 244);
                } else {

                    text = TextDecoder.decode(new byte[]{}, 10) + secondaryText;
                }
            } else {

                if (TextUtils.isEmpty(secondaryText)) {

                    text = StringDecoder.decode(new byte[]{}, 124) + primaryText;
                } else {

                    text = TextDecoder.decode(new byte[]{}, 193) + primaryText + TextDecoder.decode(new byte[]{}, 92) + secondaryText;
                }
            }

            jsonObject.put(StringDecoder.decode(new byte[]{}, 230), primaryText);
            jsonObject.put(TextDecoder.decode(new byte[]{}, 221), text);
        } catch (JSONException e) {
            LogUtils2.logError(e);
        }

        return jsonObject.toString();
    }

    @Override
    public float getRatio() {
        return 0.55f;
    }

    @Override
    public boolean canDisplay() {

        // A zero in either number, including when the config lacked it, stops the dialog before
        // any fetch starts.
        if (rewardCount == 0) {
            return false;
        }
        if (progress == 0) {
            return false;
        }
        return true;
    }
}
