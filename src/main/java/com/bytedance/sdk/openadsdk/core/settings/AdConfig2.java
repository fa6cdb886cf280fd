/*
 * Turns one ad's JSON settings object into integer fields plus a tag and a label, and exposes them
 * mostly through static lookups that take an AdModel. Every static lookup goes through getConfig
 * and returns a fixed default when the model or its config is missing. Integer flags are treated
 * as booleans by comparing them with exactly 1. toJson copies the current values into a nested
 * object inside a caller's JSON. buildKey combines the batch size with the model's fallback URL to
 * form a string key.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import app.shared.codec.text.strings.StringDecoder;
import app.util3.AppUtils;

import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessHelper;
import com.bytedance.sdk.openadsdk.core.ugeno.UgenoAdUtils;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.strlib.codec.text.TextDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfig2 {

    /**
     * Each int initializer equals the fallback the constructor passes to optInt, so a missing key
     * and a null settings object give the same value.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private int configVersion = 1;

    @SuppressWarnings("FieldCanBeLocal")
    private int cacheStrategy = 0;

    @SuppressWarnings("FieldCanBeLocal")
    private int maxAge = -1;

    @SuppressWarnings("FieldCanBeLocal")
    private int useCache = 0;

    @SuppressWarnings("FieldCanBeLocal")
    private int priority = 0;

    @SuppressWarnings("FieldCanBeLocal")
    private int timeoutMs = 300;

    @SuppressWarnings("FieldCanBeLocal")
    private int enabled = 1;

    @SuppressWarnings("FieldCanBeLocal")
    private int sourceType = 0;

    @SuppressWarnings("FieldCanBeLocal")
    private int limit = 0;

    @SuppressWarnings("FieldCanBeLocal")
    private int retryCount = 1;

    @SuppressWarnings("FieldCanBeLocal")
    private int maxRetry = 1;

    @SuppressWarnings("FieldCanBeLocal")
    private int preloadCount = 1;

    @SuppressWarnings("FieldCanBeLocal")
    private int cacheLimit = 1;

    @SuppressWarnings("FieldCanBeLocal")
    private int interval = 1;

    /**
     * Held in megabytes; getCacheSize converts it to bytes.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private int cacheSizeMb = 30;

    @SuppressWarnings("FieldCanBeLocal")
    private int forceFlag = 0;

    @SuppressWarnings("FieldCanBeLocal")
    private int skipFlag = 0;

    @SuppressWarnings("FieldCanBeLocal")
    private int delayMs = 0;

    @SuppressWarnings("FieldCanBeLocal")
    private int batchSize = 0;

    /**
     * tag and label stay null only when the constructor returns early on null input; otherwise
     * optString yields an empty string for a missing key.
     */
    private String tag;

    private String label;

    /**
     * Reads each field with optInt or optString, which never throw for absent keys, and then
     * registers the tag and label pair with UgenoAdUtils.
     */
    public AdConfig2(JSONObject adConfigObj) {
        // A null object keeps every initializer and skips the registerLabel call.
        if (adConfigObj == null) return;

        this.configVersion = adConfigObj.optInt(StringDecoder.decode(new byte[]{}, 146), 1);
        this.cacheStrategy = adConfigObj.optInt(StringDecoder.decode(new byte[]{}, 38), 0);
        this.useCache = adConfigObj.optInt(TextDecoder.decode(new byte[]{}, 183), 0);
        this.priority = adConfigObj.optInt(StringDecoder.decode(new byte[]{}, 200), 0);
        this.timeoutMs = adConfigObj.optInt(TextDecoder.decode(new byte[]{}, 230), 300);
        this.maxAge = adConfigObj.optInt(TextDecoder.decode(new byte[]{}, 255), -1);
        this.enabled = adConfigObj.optInt(TextDecoder.decode(new byte[]{}, 193), 1);
        this.sourceType = adConfigObj.optInt(TextDecoder.decode(new byte[]{}, 248), 0);
        this.retryCount = adConfigObj.optInt(StringDecoder.decode(new byte[]{}, 153), 1);
        this.maxRetry = adConfigObj.optInt(TextDecoder.decode(new byte[]{}, 142), 1);
        this.preloadCount = adConfigObj.optInt(StringDecoder.decode(new byte[]{}, 209), 1);
        this.cacheLimit = adConfigObj.optInt(StringDecoder.decode(new byte[]{}, 241), 1);
        this.interval = adConfigObj.optInt(StringDecoder.decode(new byte[]{}, 249), 1);
        this.cacheSizeMb = adConfigObj.optInt(StringDecoder.decode(new byte[]{}, 120), 30);
        this.forceFlag = adConfigObj.optInt(StringDecoder.decode(new byte[]{}, 180), 0);
        this.skipFlag = adConfigObj.optInt(StringDecoder.decode(new byte[]{}, 249), 0);
        // In multi-process mode the JSON delay is ignored and forced to 0, so getDelayMs returns 0
        // there whatever the settings say.
        if (MultiProcessHelper.isMultiProcess()) {
            this.delayMs = 0;
        } else {
            this.delayMs = adConfigObj.optInt(TextDecoder.decode(new byte[]{}, 148), 0);
        }
        this.batchSize = adConfigObj.optInt(StringDecoder.decode(new byte[]{}, 102), 0);
        this.limit = adConfigObj.optInt(TextDecoder.decode(new byte[]{}, 189), 0);
        this.tag = adConfigObj.optString(StringDecoder.decode(new byte[]{}, 251));
        this.label = adConfigObj.optString(StringDecoder.decode(new byte[]{}, 176));
        // Runs once per instance built from a non-null object, after both strings have been read.
        UgenoAdUtils.registerLabel(this.tag, this.label);
    }

    public boolean isEnabled() {
        // Only the exact value 1 counts, so 0, 2 or -1 all give false.
        return this.enabled == 1;
    }

    /**
     * Returns false when the model or its config is null, although an instance built without the
     * enabled key reports true.
     */
    public static boolean isEnabled(AdModel mMEAdModel) {
        AdConfig2 mMEAdConfig = getConfig(mMEAdModel);
        if (mMEAdConfig == null) return false;
        return mMEAdConfig.isEnabled();
    }

    /**
     * Shared null guard for all static lookups: a null model gives null, otherwise the model's own
     * config, which may also be null, so callers check again.
     */
    private static AdConfig2 getConfig(AdModel mMEAdModel) {
        if (mMEAdModel == null) return null;
        return mMEAdModel.getConfig();
    }

    public static String getLabel(AdModel mMEAdModel) {
        AdConfig2 mMEAdConfig = getConfig(mMEAdModel);
        if (mMEAdConfig == null) return "";
        return mMEAdConfig.label;
    }

    public static int getCacheStrategy(AdModel mMEAdModel) {
        AdConfig2 mMEAdConfig = getConfig(mMEAdModel);
        if (mMEAdConfig == null) return 0;
        return mMEAdConfig.cacheStrategy;
    }

    public static int getInterval(AdModel mMEAdModel) {
        AdConfig2 mMEAdConfig = getConfig(mMEAdModel);
        if (mMEAdConfig == null) return 1;
        return mMEAdConfig.interval;
    }


    /**
     * The caller's object must be non-null. All values go into a fresh object, which is attached
     * under a single key at the end.
     */
    public void toJson(JSONObject object) {
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(new byte[]{}, 164), this.configVersion);
            obj.put(StringDecoder.decode(new byte[]{}, 145), this.cacheStrategy);
            obj.put(StringDecoder.decode(new byte[]{}, 206), this.maxAge);
            obj.put(TextDecoder.decode(new byte[]{}, 251), this.useCache);
            obj.put(TextDecoder.decode(new byte[]{}, 97), this.priority);
            obj.put(StringDecoder.decode(new byte[]{}, 59), this.timeoutMs);
            obj.put(StringDecoder.decode(new byte[]{}, 49), this.enabled);
            obj.put(StringDecoder.decode(new byte[]{}, 134), this.sourceType);
            obj.put(StringDecoder.decode(new byte[]{}, 110), this.retryCount);
            obj.put(TextDecoder.decode(new byte[]{}, 235), this.maxRetry);
            obj.put(StringDecoder.decode(new byte[]{}, 206), this.preloadCount);
            obj.put(TextDecoder.decode(new byte[]{}, 37), this.cacheLimit);
            obj.put(TextDecoder.decode(new byte[]{}, 213), this.interval);
            obj.put(TextDecoder.decode(new byte[]{}, 182), this.cacheSizeMb);
            obj.put(TextDecoder.decode(new byte[]{}, 83), this.forceFlag);
            obj.put(StringDecoder.decode(new byte[]{}, 69), this.skipFlag);
            obj.put(StringDecoder.decode(new byte[]{}, 200), this.delayMs);
            obj.put(TextDecoder.decode(new byte[]{}, 147), this.batchSize);
            // tag and label are null only for an instance built from null input, and
            // JSONObject.put with a null value removes the key rather than storing it.
            obj.put(StringDecoder.decode(new byte[]{}, 159), this.tag);
            obj.put(TextDecoder.decode(new byte[]{}, 16), this.label);
            obj.put(TextDecoder.decode(new byte[]{}, 211), this.limit);
            // Attached last, so if any earlier put throws, the caller's object is left unchanged.
            object.put(StringDecoder.decode(new byte[]{}, 107), obj);
        } catch (JSONException e) {
            LogUtils2.e(e);
        }
    }

    public int getCacheStrategy() {
        return cacheStrategy;
    }

    public static int getCacheLimit(AdModel mMEAdModel) {
        AdConfig2 mMEAdConfig = getConfig(mMEAdModel);
        if (mMEAdConfig == null) return 1;
        return mMEAdConfig.cacheLimit;
    }

    public static boolean isSkip(AdModel mMEAdModel) {
        AdConfig2 mMEAdConfig = getConfig(mMEAdModel);
        if (mMEAdConfig == null) return false;
        return mMEAdConfig.skipFlag == 1;
    }

    public static boolean isPriority(AdModel mMEAdModel) {
        AdConfig2 mMEAdConfig = getConfig(mMEAdModel);
        if (mMEAdConfig == null) return false;
        return mMEAdConfig.priority == 1;
    }

    public static int getBatchSize(AdModel mMEAdModel) {
        AdConfig2 mMEAdConfig = getConfig(mMEAdModel);
        if (mMEAdConfig == null) return 0;
        // Reads through the instance getter rather than the field, unlike the other static
        // lookups.
        return mMEAdConfig.getBatchSize();
    }

    public static int getRetryCount(AdModel mMEAdModel) {
        AdConfig2 mMEAdConfig = getConfig(mMEAdModel);
        if (mMEAdConfig == null) return 1;
        return mMEAdConfig.retryCount;
    }

    public static int getSourceType(AdModel mMEAdModel) {
        AdConfig2 mMEAdConfig = getConfig(mMEAdModel);
        if (mMEAdConfig == null) return 0;
        return mMEAdConfig.sourceType;
    }

    public static int getCacheSize(AdModel mMEAdModel) {
        AdConfig2 mMEAdConfig = getConfig(mMEAdModel);
        // Default of 30 MB gives 30 * 1024 * 1024 = 31,457,280 bytes; a config value of 50 gives
        // 52,428,800.
        if (mMEAdConfig == null) return 30 * 1024 * 1024;
        // megabytes to bytes
        return mMEAdConfig.cacheSizeMb * 1024 * 1024;
    }

    public static boolean isUseCache(AdModel mMEAdModel) {
        AdConfig2 mMEAdConfig = getConfig(mMEAdModel);
        if (mMEAdConfig == null) return false;
        return mMEAdConfig.useCache == 1;
    }

    public static int getTimeoutMs(AdModel mMEAdModel) {
        AdConfig2 mMEAdConfig = getConfig(mMEAdModel);
        if (mMEAdConfig == null) return 300;
        return mMEAdConfig.timeoutMs;
    }

    public static int getConfigVersion(AdModel mMEAdModel) {
        AdConfig2 mMEAdConfig = getConfig(mMEAdModel);
        if (mMEAdConfig == null) return 1;
        return mMEAdConfig.configVersion;
    }

    public static int getDelayMs(AdModel mMEAdModel) {
        AdConfig2 mMEAdConfig = getConfig(mMEAdModel);
        if (mMEAdConfig == null) return 0;
        return mMEAdConfig.delayMs;
    }

    @SuppressWarnings("SameReturnValue")
    public static int getMaxRetry(AdModel mMEAdModel) {
        AdConfig2 mMEAdConfig = getConfig(mMEAdModel);
        if (mMEAdConfig == null) return 1;
        return mMEAdConfig.maxRetry;
    }

    public static int getMaxAge(AdModel mMEAdModel) {
        AdConfig2 mMEAdConfig = getConfig(mMEAdModel);
        if (mMEAdConfig == null) return -1;
        return mMEAdConfig.maxAge;
    }

    public int getDelayMs() {
        return delayMs;
    }

    public int getBatchSize() {
        return batchSize;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public static String getTag(AdModel mMEAdModel) {
        AdConfig2 mMEAdConfig = getConfig(mMEAdModel);
        if (mMEAdConfig == null) return "";
        return mMEAdConfig.tag;
    }

    /**
     * Picks one of three results: a fixed string when there is no config, another fixed string for
     * a batch size of 1 with a fallback URL, or otherwise a built string carrying the batch size.
     */
    public static String buildKey(AdModel mMEAdModel) {
        AdConfig2 mMEAdConfig = getConfig(mMEAdModel);
        if (mMEAdConfig == null) return StringDecoder.decode(new byte[]{}, 60);
        int batchSize = mMEAdConfig.getBatchSize();
        // The model is non-null here, because getConfig returns null for a null model.
        String fallbackUrl = mMEAdModel.getFallbackUrl();
        // A batch size of 1 with a null URL does not match and falls through to the built key, as
        // does a batch size of 3 with any URL.
        if (batchSize == 1 && fallbackUrl != null) {
            return TextDecoder.decode(new byte[]{}, 199);
        }
        // For a batch size of 3 the builder holds the decoded prefix followed by "3".
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 129)).append(batchSize);
        // The builder and the fallback URL, which may be null, are handed to
        // AppUtils.appendDecodedStrBuild, and its result is returned as the key.
        return AppUtils.appendDecodedStrBuild(new byte[]{}, 228, sb, fallbackUrl);
    }

    public static boolean isForce(AdModel mMEAdModel) {
        AdConfig2 mMEAdConfig = getConfig(mMEAdModel);
        if (mMEAdConfig == null) return false;
        return mMEAdConfig.forceFlag == 1;
    }

    public static int getPreloadCount(AdModel mMEAdModel) {
        AdConfig2 mMEAdConfig = getConfig(mMEAdModel);
        if (mMEAdConfig == null) return 1;
        return mMEAdConfig.preloadCount;
    }

}
