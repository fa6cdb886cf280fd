/*
 * Turns an optional nested object inside an ad's JSON config into request settings, and lets other
 * code read those settings from an AdModel through static getters. The constructor sets enabled
 * only when that nested object exists. Otherwise every field keeps its Java default. Each getter
 * resolves the instance through getConfig and falls back to 0 or "" when the model or its config
 * is null. toJson writes the same fields back under a nested key, but only for an enabled
 * instance.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import app.codec.StringDecoder;

import com.guard.strings.codec.TextDecoder;

import org.json.JSONObject;

public class AdRequestConfig {
    /**
     * Only the constructor sets this, and only when the nested object is present. A disabled
     * instance keeps null string fields, so its getters return null rather than "".
     */
    private boolean enabled;
    private int timeoutSeconds;
    private String endpoint;

    private int maxRetry;
    private int minInterval;
    private String label;
    private String source;
    private String template;
    private String reportUrl;

    private int priority;
    private int weight;

    private int delay;
    private int count;

    /**
     * A null argument or a missing nested object leaves the instance disabled with all fields at
     * their defaults.
     */
    public AdRequestConfig(JSONObject adConfigJson) {
        if (adConfigJson == null) {
            return;
        }
        final JSONObject json = adConfigJson.optJSONObject(TextDecoder.decode(new byte[]{}, 183));
        if (json != null) {
            enabled = true;
            // The value goes through the setter so that it is range-checked. An absent key gives
            // 60, and both 0 and 500 also become 60.
            setTimeoutSeconds(json.optInt(StringDecoder.decode(new byte[]{}, 23), 60));
            endpoint = json.optString(TextDecoder.decode(new byte[]{}, 178));
            // An absent key yields -1 here, while the static getters return 0 when there is no
            // config at all. A caller therefore sees -1 only from a config whose nested object
            // lacked the key.
            maxRetry = json.optInt(StringDecoder.decode(new byte[]{}, 84), -1);
            minInterval = json.optInt(StringDecoder.decode(new byte[]{}, 20), -1);
            // org.json's optString returns "" for an absent key, so an enabled instance never
            // holds null strings.
            label = json.optString(StringDecoder.decode(new byte[]{}, 203));
            source = json.optString(TextDecoder.decode(new byte[]{}, 134));
            template = json.optString(StringDecoder.decode(new byte[]{}, 177));
            reportUrl = json.optString(TextDecoder.decode(new byte[]{}, 129));

            // optInt without a default gives 0 for an absent or non-numeric key.
            priority = json.optInt(TextDecoder.decode(new byte[]{}, 124));

            weight = json.optInt(StringDecoder.decode(new byte[]{}, 64));

            delay = json.optInt(StringDecoder.decode(new byte[]{}, 127));
            count = json.optInt(StringDecoder.decode(new byte[]{}, 219));
        }
    }

    /**
     * Each static getter follows the same pattern: look up the model's config, then return a fixed
     * fallback when it is missing.
     */
    public static int getPriority(AdModel adModel) {
        final AdRequestConfig config = getConfig(adModel);
        if (config == null) {
            return 0;
        }
        return config.priority;
    }

    public static int getMinInterval(AdModel adModel) {
        final AdRequestConfig config = getConfig(adModel);
        if (config == null) {
            return 0;
        }
        return config.minInterval;
    }
    public static String getTemplate(AdModel adModel) {
        final AdRequestConfig config = getConfig(adModel);
        if (config == null) {
            return "";
        }
        return config.template;
    }
    public static int getWeight(AdModel adModel) {
        final AdRequestConfig config = getConfig(adModel);
        if (config == null) {
            return 0;
        }
        return config.weight;
    }

    /**
     * This is the single null guard shared by every static getter. A non-null model simply returns
     * whatever it holds, which may itself be null.
     */
    private static AdRequestConfig getConfig(AdModel adModel) {
        if (adModel == null) {
            return null;
        }
        return adModel.getRequestConfig();
    }

    public static String getEndpoint(AdModel adModel) {
        final AdRequestConfig config = getConfig(adModel);
        if (config == null) {
            return "";
        }
        return config.endpoint;
    }

    public static int getDelay(AdModel adModel) {
        final AdRequestConfig config = getConfig(adModel);
        if (config == null) {
            return 0;
        }
        return config.delay;
    }

    public static int getCount(AdModel adModel) {
        final AdRequestConfig config = getConfig(adModel);
        if (config == null) {
            return 0;
        }
        return config.count;
    }

    public static int getMaxRetry(AdModel adModel) {
        final AdRequestConfig config = getConfig(adModel);
        if (config == null) {
            return 0;
        }
        return config.maxRetry;
    }

    public static int getTimeoutSeconds(AdModel adModel) {
        final AdRequestConfig config = getConfig(adModel);
        if (config == null) {
            return 0;
        }
        return config.timeoutSeconds;
    }

    public static String getSource(AdModel adModel) {
        final AdRequestConfig config = getConfig(adModel);
        if (config == null) {
            return "";
        }
        return config.source;
    }

    public static String getReportUrl(AdModel adModel) {
        final AdRequestConfig config = getConfig(adModel);
        if (config == null) {
            return "";
        }
        return config.reportUrl;
    }

    public static String getLabel(AdModel adModel) {
        final AdRequestConfig config = getConfig(adModel);
        if (config == null) {
            return "";
        }
        return config.label;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Nothing is written for a disabled instance. The nested object is attached to rit only after
     * all of its puts succeed, and any exception is swallowed, so rit gains either the whole
     * object or nothing.
     */
    public void toJson(JSONObject rit) {
        if (!enabled) return;
        try {
            final JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, 141), timeoutSeconds);
            json.put(StringDecoder.decode(new byte[]{}, 252), endpoint);
            json.put(StringDecoder.decode(new byte[]{}, 59), maxRetry);
            json.put(StringDecoder.decode(new byte[]{}, 36), minInterval);
            json.put(StringDecoder.decode(new byte[]{}, 54), label);
            json.put(StringDecoder.decode(new byte[]{}, 137), source);
            json.put(StringDecoder.decode(new byte[]{}, 134), template);
            json.put(StringDecoder.decode(new byte[]{}, 98), reportUrl);

            json.put(TextDecoder.decode(new byte[]{}, 201), delay);
            json.put(TextDecoder.decode(new byte[]{}, 47), count);

            json.put(TextDecoder.decode(new byte[]{}, 239), priority);

            json.put(TextDecoder.decode(new byte[]{}, 252), weight);
            rit.put(StringDecoder.decode(new byte[]{}, 182), json);
        } catch (Exception ignore) {}
    }

    /**
     * Returns false both for a null model and for a model without a request config.
     */
    public static boolean checkEnabled(AdModel adModel) {
        final AdRequestConfig config = getConfig(adModel);
        if (config == null) {
            return false;
        }
        return config.enabled;
    }

    // values outside 1..300 fall back to 60
    public void setTimeoutSeconds(int timeout) {
        this.timeoutSeconds = (timeout <= 0 || timeout > 300) ? 60 : timeout;
    }
}
