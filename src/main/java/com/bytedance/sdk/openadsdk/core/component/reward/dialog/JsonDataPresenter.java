/*
 * Presents a reward prompt whose message is a JSON object rather than plain text, built from the
 * inherited count, pageId and logTag. showDialog hands off to the base class's showDialogAndWait.
 * canDisplay requires AdConfig.isClickable plus a parseable non-zero pageId and a non-empty
 * logTag. It also reports a fixed width ratio and type.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

import app.codec.StringDecoder;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.settings.AdConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.TemplateInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonDataPresenter extends BaseRewardController {
    public JsonDataPresenter(Activity activity, AdModel model, TemplateInfo templateInfo) {
        super(activity, model, templateInfo);
    }

    @Override
    public RewardDialogHandler.Result2 showDialog(RewardCallback callback) {
        return showDialogAndWait(callback);
    }

    @Override
    public String getMessageText() {
        // If any put throws, the error is logged and the object is returned with whatever keys
        // were already added.
        JSONObject json = new JSONObject();

        try {
            // The first key holds count wrapped between a decoded prefix and suffix, as a string;
            // the last key holds count as a number.
            json.put(com.alvotec.text.core.StringDecoder.decode(new byte[]{
            }, 86), new StringBuilder(StringDecoder.decode(new byte[]{
            }, 93)).append(count).append(StringDecoder.decode(new byte[]{
            }, 136)).toString());

            json.put(com.alvotec.text.core.StringDecoder.decode(new byte[]{
            }, 242), pageId);
            json.put(com.alvotec.text.core.StringDecoder.decode(new byte[]{
            }, 231), logTag);
            json.put(com.alvotec.text.core.StringDecoder.decode(new byte[]{
            }, 199), count);
        } catch (JSONException e) {
            LogUtils2.logError(e);
        }
        return json.toString();
    }

    @Override
    public boolean canDisplay() {
        return AdConfig.isClickable(adModel) && canDisplay0();
    }

    private boolean canDisplay0() {
        try {
            // A null or non-numeric pageId makes parseInt throw, which is caught below as false.
            // "0" also gives false, while "12" passes on to the logTag check.
            if (Integer.parseInt(pageId) == 0 || TextUtils.isEmpty(pageId)) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return !TextUtils.isEmpty(logTag);
    }

    @Override
    public float getWidthRatio() {
        return 0.75f;
    }

    @Override
    public int getType() {
        return 2;
    }
}
