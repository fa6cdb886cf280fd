/*
 * Keeps three shared configurations built from JSON, each a SlotConfig that carries a nested
 * FrequencyConfig. parseConfig replaces them from nested objects in a server payload. writeConfig
 * persists whichever are set, and loadConfig restores the first two from the same caller-supplied
 * store. The third lives in the SettingsStore singleton and getAppConfig reads it lazily on first
 * access. Every constructor reads fields with fallback defaults, and toJsonString turns an
 * instance back into JSON for storage.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import android.text.TextUtils;

import app.codec.StringDecoder;

import com.bytedance.sdk.component.storage.prefs.PreferenceStore;
import com.bytedance.sdk.openadsdk.core.cache3.SettingsStore;
import com.strings.codec.text.TextDecoder;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigManager {

    /**
     * These stay null until parseConfig or loadConfig assigns them; appConfig can also be filled
     * by getAppConfig, and the getters treat null as a request for default values.
     */
    private static SlotConfig adConfig;
    private static SlotConfig sdkConfig;
    private static SlotConfig appConfig;

    /**
     * Caches the result, so SettingsStore is read only while appConfig is still null.
     */
    public static SlotConfig getAppConfig() {
        if (appConfig == null) {
            String appConfigStr = SettingsStore.getInstance().getString(StringDecoder.decode(new byte[]{}, 33), null);

            try {
                // A missing or empty stored string yields defaults, but timeout is forced from the
                // constructor's fallback of 1 down to 0.
                if (TextUtils.isEmpty(appConfigStr)) {
                    appConfig = new SlotConfig(new JSONObject());
                    SlotConfig.setTimeout(appConfig, 0);
                } else {
                    // Stored text that is not valid JSON throws here, leaving appConfig null, so
                    // this call returns null and the next call tries the read again.
                    appConfig = new SlotConfig(new JSONObject(appConfigStr));
                }
            } catch (JSONException e) {
                //ignore
            }
        }
        return appConfig;
    }

    public static class SlotConfig {
        private int minCount;
        private int concurrency;
        private int retryLimit;
        private int timeout;
        private int cacheDuration;
        private boolean loadOnStart;
        private int expireTime;
        private FrequencyConfig settings;
        private int priority;
        private int slotType;
        private boolean reportEnabled = false;
        /**
         * The constructor does not set this and toJsonString does not write it, so it starts at 1
         * in every new instance.
         */
        public int level = 1;

        /**
         * A null json skips every optInt fallback, leaving Java defaults (0, false, null
         * settings); for example, concurrency is then 0 until getConcurrency corrects it.
         */
        public SlotConfig(JSONObject json) {
            if (json != null) {
                minCount = json.optInt(StringDecoder.decode(new byte[]{}, 156), 1);
                concurrency = json.optInt(TextDecoder.decode(new byte[]{}, 150), 1);
                retryLimit = json.optInt(StringDecoder.decode(new byte[]{}, 205), -1);
                timeout = json.optInt(StringDecoder.decode(new byte[]{}, 164), 1);
                cacheDuration = json.optInt(StringDecoder.decode(new byte[]{}, 25), 10000);
                loadOnStart = json.optBoolean(StringDecoder.decode(new byte[]{}, 237), false);
                expireTime = json.optInt(TextDecoder.decode(new byte[]{}, 52), -1);
                priority = json.optInt(TextDecoder.decode(new byte[]{}, 179), 0);
                // optJSONObject yields null when the key is absent or not an object, so the nested
                // FrequencyConfig then holds zeros and a null weights map.
                settings = new FrequencyConfig(json.optJSONObject(StringDecoder.decode(new byte[]{}, 237)));
                slotType = json.optInt(StringDecoder.decode(new byte[]{}, 140), 0);
                reportEnabled = json.optBoolean(StringDecoder.decode(new byte[]{}, 19), false);
            }
        }

        /**
         * Clamps a non-positive value to 1 and stores it back, so a configured 0 or -3 is
         * reported, and later serialized, as 1.
         */
        public int getConcurrency() {
            if (concurrency <= 0) {
                concurrency = 1;
            }
            return concurrency;
        }

        public boolean isLoadOnStart() {
            return loadOnStart;
        }

        public int getMinCount() {
            return minCount;
        }

        public int getPriority() {
            return priority;
        }

        public int getRetryLimit() {
            return retryLimit;
        }

        public int getCacheDuration() {
            return cacheDuration;
        }

        public int getExpireTime() {
            return expireTime;
        }

        public FrequencyConfig getSettings() {
            return settings;
        }

        public int getSlotType() {
            return slotType;
        }

        public int getTimeout() {
            return timeout;
        }

        /**
         * Any exception stops the remaining puts, so the returned string holds only the keys added
         * before the failure.
         */
        public String toJsonString() {
            JSONObject json = new JSONObject();
            try {
                json.put(StringDecoder.decode(new byte[]{}, 90), minCount);
                json.put(StringDecoder.decode(new byte[]{}, 130), concurrency);
                json.put(TextDecoder.decode(new byte[]{}, 116), retryLimit);
                json.put(TextDecoder.decode(new byte[]{}, 50), timeout);
                json.put(StringDecoder.decode(new byte[]{}, 234), cacheDuration);
                json.put(TextDecoder.decode(new byte[]{}, 198), loadOnStart);
                json.put(StringDecoder.decode(new byte[]{}, 156), expireTime);
                json.put(TextDecoder.decode(new byte[]{}, 61), priority);
                json.put(TextDecoder.decode(new byte[]{}, 241), slotType);
                json.put(StringDecoder.decode(new byte[]{}, 213), settings.toJson());
                json.put(TextDecoder.decode(new byte[]{}, 189), reportEnabled);
            } catch (Exception e) {
            }
            return json.toString();
        }

        /**
         * True only when reportEnabled is set and the model's extra map has a decoded key whose
         * value reads as 2; for example, the string "2" or Integer 2 gives true and "3" gives
         * false. A non-numeric value makes Integer.parseInt throw NumberFormatException, which is
         * not caught here.
         */
        public boolean matchesRewardType(AdModel model) {
            if (reportEnabled && model != null) {
                Map<String, Object> adType = model.getExtraMap();
                if (adType != null && !adType.isEmpty()) {
                    Object target = adType.get(StringDecoder.decode(new byte[]{}, 193));
                    if (target != null) {
                        return Integer.parseInt(target.toString()) == 2;
                    }
                }
            }
            return false;
        }

        /**
         * Returns the value just assigned.
         */
        public static int setTimeout(SlotConfig slotConfig, int i) {
            return slotConfig.timeout = i;
        }
    }

    public static class FrequencyConfig {
        private int threshold;
        private int delay;
        private int interval;
        private int priority;
        private int limit;
        private int bufferSize;
        private int batchSize;
        private int timeout;
        private int maxRetry;
        private LinkedHashMap<Integer, Integer> weights;
        private int quota;
        /**
         * With null json every field stays 0 and weights stays null rather than an empty map.
         */
        public FrequencyConfig(JSONObject json) {
            if (json != null) {
                maxRetry = json.optInt(StringDecoder.decode(new byte[]{}, 206), 0);
                delay = json.optInt(StringDecoder.decode(new byte[]{}, 74), 0);
                timeout = json.optInt(StringDecoder.decode(new byte[]{}, 94), 60);
                interval = json.optInt(StringDecoder.decode(new byte[]{}, 10), 60);
                limit = json.optInt(StringDecoder.decode(new byte[]{}, 120), 0);
                LinkedHashMap<Integer, Integer> wMap = new LinkedHashMap<>();
                JSONArray jsonWeights = json.optJSONArray(StringDecoder.decode(new byte[]{}, 217));
                // Each element is read as a [key, value] pair; keys of 0 or less are dropped, and
                // a repeated key keeps its first position but its last value, so
                // [[3,10],[0,5],[3,20]] gives {3=20}.
                if (jsonWeights != null && jsonWeights.length() > 0) {
                    for (int i = 0; i < jsonWeights.length(); i++) {
                        JSONArray pair = jsonWeights.optJSONArray(i);
                        int key = pair.optInt(0);
                        int value = pair.optInt(1);
                        if (key > 0) {
                            wMap.put(key, value);
                        }
                    }
                }
                weights = wMap;
                threshold = json.optInt(StringDecoder.decode(new byte[]{}, 124), 0);
                bufferSize = json.optInt(TextDecoder.decode(new byte[]{}, 213), 0);
                priority = json.optInt(TextDecoder.decode(new byte[]{}, 129), 0);
                batchSize = json.optInt(TextDecoder.decode(new byte[]{}, 98), 0);
                quota = json.optInt(StringDecoder.decode(new byte[]{}, 56), 0);
            }
        }

        public int getTimeout() {
            return timeout;
        }

        public int getBufferSize() {
            return bufferSize;
        }

        public int getBatchSize() {
            return batchSize;
        }

        public int getLimit() {
            return limit;
        }

        public int getQuota() {
            return quota;
        }

        public int getPriority() {
            return priority;
        }

        /**
         * Hands out the internal map itself, so a caller's changes show up in a later toJson.
         */
        public LinkedHashMap<Integer, Integer> getWeights() {
            return weights;
        }

        public int getDelay() {
            return delay;
        }

        public int getInterval() {
            return interval;
        }

        public int getMaxRetry() {
            return maxRetry;
        }

        public int getThreshold() {
            return threshold;
        }

        /**
         * Weights are written as [key, value] pairs in insertion order, and a null or empty map
         * becomes an empty array.
         */
        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put(StringDecoder.decode(new byte[]{}, 190), maxRetry);
                json.put(StringDecoder.decode(new byte[]{}, 7), delay);
                json.put(TextDecoder.decode(new byte[]{}, 193), timeout);
                json.put(StringDecoder.decode(new byte[]{}, 134), interval);
                json.put(StringDecoder.decode(new byte[]{}, 154), limit);
                JSONArray jsonWeights = new JSONArray();
                if (weights != null && !weights.isEmpty()) {
                    for (Integer key : weights.keySet()) {
                        JSONArray pair = new JSONArray();
                        pair.put(key);
                        pair.put(weights.get(key));
                        jsonWeights.put(pair);
                    }
                }
                json.put(StringDecoder.decode(new byte[]{}, 182), jsonWeights);
                json.put(TextDecoder.decode(new byte[]{}, 215), threshold);
                json.put(StringDecoder.decode(new byte[]{}, 231), bufferSize);
                json.put(TextDecoder.decode(new byte[]{}, 120), priority);
                json.put(TextDecoder.decode(new byte[]{}, 126), batchSize);
                json.put(StringDecoder.decode(new byte[]{}, 250), quota);
            } catch (Exception e) {
            }
            return json;
        }
    }

    /**
     * Only configurations that are set get written; appConfig goes to SettingsStore instead of the
     * given store, which is where getAppConfig looks for it.
     */
    public static void writeConfig(PreferenceStore storage) {
        if (sdkConfig != null) {
            storage.putString(StringDecoder.decode(new byte[]{}, 22), sdkConfig.toJsonString());
        }
        if (adConfig != null) {
            storage.putString(TextDecoder.decode(new byte[]{}, 243), adConfig.toJsonString());
        }
        if (appConfig != null) {
            SettingsStore.getInstance().putString(TextDecoder.decode(new byte[]{}, 99), appConfig.toJsonString());
        }
    }

    /**
     * A missing key returns "", which the JSONObject constructor rejects with JSONException, so
     * that field keeps its previous value; appConfig is not restored here.
     */
    public static void loadConfig(PreferenceStore storage) {
        try {
            JSONObject mainCfgStr = new JSONObject(storage.getString(StringDecoder.decode(new byte[]{}, 40), ""));
            sdkConfig = new SlotConfig(mainCfgStr);
        } catch (JSONException e) {
            //ignore
        }
        try {
            JSONObject mainCfgStr = new JSONObject(storage.getString(StringDecoder.decode(new byte[]{}, 133), ""));
            adConfig = new SlotConfig(mainCfgStr);
        } catch (JSONException e) {
            //ignore
        }
    }

    /**
     * When nothing is set, a new default instance is built on each call and not cached, so changes
     * to it are lost.
     */
    public static SlotConfig getSdkConfig() {
        if (sdkConfig == null) {
            return new SlotConfig(new JSONObject());
        }
        return sdkConfig;
    }

    public static SlotConfig getAdConfig() {
        if (adConfig == null) {
            return new SlotConfig(new JSONObject());
        }
        return adConfig;
    }

    /**
     * Each configuration is replaced only when its nested object is present; absent ones keep
     * their previous values.
     */
    public static void parseConfig(JSONObject data) {
        JSONObject appData = data.optJSONObject(TextDecoder.decode(new byte[]{}, 21));
        if (appData != null) {
            JSONObject sdkJson = appData.optJSONObject(TextDecoder.decode(new byte[]{}, 116));
            if (sdkJson != null) {
                sdkConfig = new SlotConfig(sdkJson);
            }
            JSONObject slotJson = appData.optJSONObject(TextDecoder.decode(new byte[]{}, 9));
            if (slotJson != null) {
                adConfig = new SlotConfig(slotJson);
            }
            JSONObject appJson = appData.optJSONObject(StringDecoder.decode(new byte[]{}, 44));
            if (appJson != null) {
                appConfig = new SlotConfig(appJson);
            }
        }
    }

}
