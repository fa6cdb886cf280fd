/*
 * Reads an enabled flag and a mode number from a nested JSON object, exposes them through static
 * checks on an AdModel, and writes them back into a JSON object. Missing data leaves enabled false
 * and mode 0, and the checks return false for a null model or config.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import app.codec.strings.decoder.StringDecoder;

import com.bytedance.sdk.component.utils.LogUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class FlagConfig {
    private boolean enabled;
    private int mode;

    public FlagConfig(JSONObject json) {
        JSONObject data = json.optJSONObject(StringDecoder.decode(new byte[]{}, 173));
        if (data != null) {
            // Only the integer 1 enables the flag; 0, other numbers or a missing key leave it off.
            this.enabled = data.optInt(StringDecoder.decode(new byte[]{}, 160), 0) == 1;
            this.mode = data.optInt(StringDecoder.decode(new byte[]{}, 206), 0);
        }
    }

    private static FlagConfig getConfig(AdModel model) {
        if (model == null) {
            return null;
        }
        return model.getFlagConfig();
    }

    /**
     * True only for mode 1; mode 0 from missing data and every other value give false.
     */
    public static boolean isMode(AdModel model) {
        FlagConfig config = getConfig(model);
        if (config == null) {
           return false;
        }

        return config.mode == 1;
    }

    public static boolean isEnabled(AdModel model) {
        FlagConfig config = getConfig(model);
        if (config == null) {
            return false;
        }

        return config.enabled;
    }

    /**
     * The two steps are separate, so a failure while filling data is logged and the partly filled
     * object is still attached to json.
     */
    public void writeConfig(JSONObject json) {
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{}, 56), enabled ? 1 : 0);
            data.put(StringDecoder.decode(new byte[]{}, 147), mode);
        } catch (JSONException e) {
            LogUtils2.logError(e);
        }

        try {
            json.put(StringDecoder.decode(new byte[]{}, 92), data);
        } catch (JSONException e) {
            LogUtils2.logError(e);
        }
    }
}
