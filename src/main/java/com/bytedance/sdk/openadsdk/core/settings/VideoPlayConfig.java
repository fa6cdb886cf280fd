/*
 * Parses an optional nested JSON object into play settings and exposes them through static getters
 * that take an ad model. Each getter returns a fixed default when the model or its config is null.
 * enabled becomes true only when the nested object exists, and toJson writes nothing otherwise.
 * The constructor checks values as it reads them: mode and kind outside their allowed sets become
 * 1, and retries are raised to at least 3. Kind must be set before label, because an empty label's
 * default depends on kind.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import app.codec.StringDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.live.LiveManager;
import com.text.codec.util.TextDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoPlayConfig {
    private boolean enabled = false;
    private int mode;
    private int kind;
    private String label;
    private int limit;
    private int maxRetries;


    /**
     * A missing config gives 1. A config built without the nested object keeps the field default
     * of 0.
     */
    public static int getKind(AdModel model) {
        VideoPlayConfig config = getConfig(model);
        if (config == null) return 1;
        return config.kind;
    }


    /**
     * A missing config gives 10. Otherwise the result is at least 3, so a disabled config, whose
     * stored value is 0, also gives 3.
     */
    public static int getMaxRetries(AdModel model) {
        VideoPlayConfig config = getConfig(model);
        if (config == null) return 10;
        return Math.max(config.maxRetries, 3);
    }


    /**
     * True when there is no config, when the config is disabled, or when mode is 1.
     */
    public static boolean isSimpleMode(AdModel model) {
        VideoPlayConfig config = getConfig(model);
        if (config == null) return true;
        if (!config.enabled) return true;
        return config.mode == 1;
    }

    /**
     * True only for an enabled config with mode 3 or 4 whose model LiveManager reports as a live
     * ad.
     */
    public static boolean isInteractive(AdModel model) {
        VideoPlayConfig config = getConfig(model);
        if (config == null) return false;
        if (!config.enabled) return false;
        if (LiveManager.getInstance().isLiveAd(model)) {
            if (config.mode == 3 || config.mode == 4) {
                return true;
            }
        }

        return false;
    }

    /**
     * A disabled config gives 0 here rather than 1, since mode is only set in the constructor's
     * parsing path.
     */
    public static int getMode(AdModel model) {
        VideoPlayConfig config = getConfig(model);
        if (config == null) return 1;
        return config.mode;
    }

    /**
     * Negative stored limits come back as 0 and a missing config gives 5. setLimit does no check,
     * so the clamping happens here.
     */
    public static int getLimit(AdModel model) {
        VideoPlayConfig config = getConfig(model);
        if (config == null) return 5;
        return Math.max(config.limit, 0);
    }

    private static VideoPlayConfig getConfig(AdModel model) {
        if (model == null) return null;
        return model.getVideoPlayConfig();
    }

    /**
     * A disabled config gives a null label, because the label is only set while parsing the nested
     * object.
     */
    public static String getLabel(AdModel model) {
        VideoPlayConfig config = getConfig(model);
        if (config == null) return StringDecoder.decode(new byte[]{}, 227);
        return config.label;
    }

    public void toJson(JSONObject json) {
        if (!enabled) return;
        try {
            JSONObject config = new JSONObject();
            config.put(StringDecoder.decode(new byte[]{}, 145), mode);
            config.put(TextDecoder.decode(new byte[]{}, 38), kind);
            config.put(TextDecoder.decode(new byte[]{}, 165), label);
            config.put(TextDecoder.decode(new byte[]{}, 45), limit);
            config.put(StringDecoder.decode(new byte[]{}, 151), maxRetries);
            json.put(StringDecoder.decode(new byte[]{}, 248), config);
        } catch (JSONException e) {
            LogUtils2.logException(e);
        }
    }


    private void setMode(int mode) {
        // Example: 0 or 5 become 1, while 1 to 4 are kept.
        if (mode != 2 && mode != 3 && mode != 4 && mode != 1) mode = 1;
        this.mode = mode;
    }

    private void setKind(int kind) {
        if (kind != 2 && kind != 3 && kind != 1) kind = 1;
        this.kind = kind;
    }

    private void setMaxRetries(int maxRetries) {
        // Example: 1 or 3 become 3, while 7 stays 7.
        if (maxRetries <= 3) maxRetries = 3;
        this.maxRetries = maxRetries;
    }

    public VideoPlayConfig(JSONObject json) {
        // json itself must not be null, since optJSONObject is called on it directly.
        JSONObject camp = json.optJSONObject(TextDecoder.decode(new byte[]{}, 224));
        if (camp == null) return;
        enabled = true;
        setMode(camp.optInt(TextDecoder.decode(new byte[]{}, 141), 1));
        setKind(camp.optInt(TextDecoder.decode(new byte[]{}, 20), 1));
        setLabel(camp.optString(TextDecoder.decode(new byte[]{}, 129)));
        // When the keys are missing, the limit defaults to 5 and the retries to 10.
        setLimit(camp.optInt(TextDecoder.decode(new byte[]{}, 90), 5));
        setMaxRetries(camp.optInt(TextDecoder.decode(new byte[]{}, 44), 10));

    }

    public static boolean isEnabled(AdModel model) {
        VideoPlayConfig config = getConfig(model);
        return config != null && config.enabled;
    }

    // An empty label falls back to a default that depends on the kind set before it.
    private void setLabel(String label) {
        // Example: kind 3 picks the first fallback, and kind 1 or 2 picks the second.
        if (TextUtils.isEmpty(label)) {
            label = kind == 3 ? TextDecoder.decode(new byte[]{}, 21) : TextDecoder.decode(new byte[]{}, 78);
        }
        this.label = label;
    }

    /**
     * Public and unchecked, unlike the private setters; any negative value is only clamped later
     * by getLimit.
     */
    public void setLimit(int limit) {
        this.limit = limit;
    }
}
