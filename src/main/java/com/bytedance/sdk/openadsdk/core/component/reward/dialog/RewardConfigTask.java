/*
 * Dialog task of type 5 driven by a single settings string, which the constructor reads from the
 * ad model. buildJson passes the string to the template as it is and also as a flag, and the flag
 * is true only when the string parses to a nonzero number. The task refuses to display when the
 * string is null, empty or equal to one decoded value.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

import android.app.Activity;
import android.text.TextUtils;

import app.codec.text.strings.primary.StringDecoder;
import com.app.codec.secondary.TextDecoder;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.AppSettingsItem;
import com.bytedance.sdk.openadsdk.core.settings.TemplateInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardConfigTask extends RewardDialogHandler {

    private String configValue;


    public RewardConfigTask(Activity activity, AdModel session, TemplateInfo config) {
        super(activity, session, config);

        AppSettingsItem item = adSession.getSettingsItem();
        if (item != null) {

            configValue = item.getValue();
        }

    }

    @Override
    public Result2 execute(RewardCallback cb) {

        return showDialogAndWait(cb);
    }

    @Override
    public int getTaskType() {
        return 5;
    }

    @Override
    public String buildJson() {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put(StringDecoder.decode(new byte[]{}, 88), configValue);
            boolean value;
            try {

                // A value that fails to parse leaves the flag false, as does a null value. For
                // example "0.0" gives false and "2" gives true.
                value = configValue != null && Double.parseDouble(configValue) != 0;
            } catch (NumberFormatException e) {

                value = false;
            }
            jsonObject.put(TextDecoder.decode(new byte[]{}, 6), value);
        } catch (JSONException e) {
            LogUtils2.logError(e);
        }

        return jsonObject.toString();
    }

    @Override
    public boolean canDisplay() {

        if (configValue == null) {
            return false;
        }
        if (configValue.equals(TextDecoder.decode(new byte[]{}, 117))) {
            return false;
        }

        // The null check above must stay first because equals is called on the value before this
        // emptiness test, and isEmpty alone would not guard that call.
        if (TextUtils.isEmpty(configValue)) {
            return false;
        }

        return true;
    }

    @Override
    public float getRatio() {
        return 0.6f;
    }
}
