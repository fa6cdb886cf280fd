/*
 * Reads retry and batch settings from one nested JSON object, and records whether a second nested
 * object carries a non-empty value. Static getters on an AdModel return these settings and
 * substitute defaults when the model or its config is missing. Batch sizes fall back to 10 in two
 * places: in the constructor when the nested object is absent, and in the getters when the stored
 * value is not positive. getAdaptiveTimeout combines the video duration with the max batch size
 * when mode is 1, capped at 60. toJson always serializes every field and logs a JSONException.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import app.codec.StringDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils2;
import com.guard.strings.codec.TextDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class AdRetryConfig {
    private int minBatch;
    private int maxBatch;
    private int minDelay;
    private int maxDelay;
    private boolean enabled;
    private int retryLimit;

    private int mode; // 1: take the video duration into account
    /**
     * This is true only when the second nested object holds a string that TextUtils.isEmpty treats
     * as non-empty, so both null and "" count as absent.
     */
    private boolean hasKey;

    /**
     * When the argument is null, every field stays 0 or false, including the batch sizes. The
     * batch getters then map that 0 to 10.
     */
    public AdRetryConfig(JSONObject adConfigJson) {
        if (adConfigJson == null) {
            return;
        }
        final JSONObject json = adConfigJson.optJSONObject(TextDecoder.decode(new byte[]{}, 57));
        if (json != null) {
            minBatch = json.optInt(TextDecoder.decode(new byte[]{}, 118), 10);
            maxBatch = json.optInt(StringDecoder.decode(new byte[]{}, 75), 10);
            minDelay = json.optInt(TextDecoder.decode(new byte[]{}, 164), 0);
            maxDelay = json.optInt(TextDecoder.decode(new byte[]{}, 230), 0);
            enabled = json.optBoolean(StringDecoder.decode(new byte[]{}, 173), false);
            mode = json.optInt(TextDecoder.decode(new byte[]{}, 39), 0);
            retryLimit = json.optInt(TextDecoder.decode(new byte[]{}, 207), 0);
        } else {
            minBatch = 10;
            maxBatch = 10;
        }

        // This object is read independently of the retry object, so hasKey can be true even when
        // the retry settings are missing.
        final JSONObject keyJson = adConfigJson.optJSONObject(StringDecoder.decode(new byte[]{}, 195));
        if (keyJson != null) {
            hasKey = !TextUtils.isEmpty(keyJson.optString(StringDecoder.decode(new byte[]{}, 44)));
        }
    }

    public static int getMaxDelay(AdModel adModel) {
        final AdRetryConfig config = getConfig(adModel);
        if (config == null) {
            return 0;
        }
        return config.maxDelay;
    }

    /**
     * A missing config yields 25, but a config whose object lacks the key stores 0, so the two
     * cases differ.
     */
    public static int getRetryLimit(AdModel adModel) {
        final AdRetryConfig config = getConfig(adModel);
        if (config == null) {
            return 25;
        }
        return config.retryLimit;
    }

    /**
     * Non-positive stored values fall back to 10. For example, -5 gives 10 and 20 gives 20.
     */
    public static int getMaxBatch(AdModel adModel) {
        final AdRetryConfig config = getConfig(adModel);
        if (config == null) {
            return 10;
        }
        if (config.maxBatch > 0) {
            return config.maxBatch;
        }
        return 10;
    }

    public static int getMinDelay(AdModel adModel) {
        final AdRetryConfig config = getConfig(adModel);
        if (config == null) {
            return 0;
        }
        return config.minDelay;
    }

    public static int getMinBatch(AdModel adModel) {
        final AdRetryConfig config = getConfig(adModel);
        if (config == null) {
            return 10;
        }
        if (config.minBatch > 0) {
            return config.minBatch;
        }
        return 10;
    }

    /**
     * In mode 1, take the larger of the duration and getMaxBatch, truncate it to int, and cap it
     * at 60. With maxBatch 10, a duration of 45 gives 45, 90 gives 60, and 3 gives 10. In any
     * other mode the result is getMaxBatch alone and is not capped: a maxBatch of 80 gives 80
     * here, but 60 in mode 1.
     */
    public static int getAdaptiveTimeout(AdModel adModel) {
        final AdRetryConfig config = getConfig(adModel);
        if (config == null) {
            return 10;
        }
        if (config.mode == 1) {
            return Math.min((int) Math.max(AdVideoInfo.getVideoDuration(adModel), getMaxBatch(adModel)), 60);
        } else {
            return getMaxBatch(adModel);
        }
    }

    /**
     * This is the shared null guard for the static getters. A non-null model returns its own retry
     * config, which may be null.
     */
    private static AdRetryConfig getConfig(AdModel adModel) {
        if (adModel == null) {
            return null;
        }
        return adModel.getAdRetryConfig();
    }

    public static boolean isEnabled(AdModel adModel) {
        final AdRetryConfig config = getConfig(adModel);
        if (config == null) {
            return false;
        }
        return config.enabled;
    }

    /**
     * Unlike the request config, this writes even when enabled is false. The retry object is put
     * into payload last, so a failure leaves payload without it.
     */
    public void toJson(JSONObject payload) {
        try {
            final JSONObject retry = new JSONObject();
            retry.put(TextDecoder.decode(new byte[]{}, 179), minBatch);
            retry.put(StringDecoder.decode(new byte[]{}, 239), maxBatch);
            retry.put(TextDecoder.decode(new byte[]{}, 129), minDelay);
            retry.put(StringDecoder.decode(new byte[]{}, 142), maxDelay);
            retry.put(TextDecoder.decode(new byte[]{}, 196), enabled);
            retry.put(StringDecoder.decode(new byte[]{}, 213), mode);
            retry.put(StringDecoder.decode(new byte[]{}, 113), retryLimit);
            payload.put(TextDecoder.decode(new byte[]{}, 119), retry);
        } catch (JSONException e) {
            LogUtils2.logException(e);
        }
    }

    public static boolean hasKey(AdModel adModel) {
        final AdRetryConfig config = getConfig(adModel);
        if (config == null) {
            return false;
        }
        return config.hasKey;
    }

    // the ad carries the draw page's config
    public static boolean isDrawStyle(AdModel adModel) {
        // This is true for any non-null retry config, whatever its contents.
        return getConfig(adModel) != null;
    }
}
