/*
 * Parses three integer settings from a JSON object nested two levels deep in a response, keeps
 * that inner object in static state, and writes it to a preference store as a string. Both
 * applyFromJson and loadFromStorage feed the same applyConfig method. saveToStorage writes nothing
 * until some non-empty object has been applied. All state is static, so every caller shares one
 * copy.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import app.lib.codec.core.text.StringDecoder;

import com.bytedance.sdk.component.storage.prefs.PreferenceStore;
import com.guard.strings.codec.TextDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds a configuration parsed from JSON and keeps it in a preference store.
 */
public class ConfigCache {
    private static JSONObject cachedJson;
    private static int maxRetry;
    private static int interval;
    private static int threshold;

    private static void applyConfig(JSONObject json) {
        // A null or empty object is ignored, so earlier values and cachedJson survive; a key that
        // is absent from a non-empty object reads as 0 through optInt.
        if (json == null || json.length() <= 0) return;

        maxRetry = json.optInt(TextDecoder.decode(new byte[]{}, 86));
        interval = json.optInt(StringDecoder.decode(new byte[]{}, 6));
        threshold = json.optInt(StringDecoder.decode(new byte[]{}, 70));
        cachedJson = json;
    }

    public static void applyFromJson(JSONObject jsonObject) {
        if (jsonObject == null) return;
        JSONObject extra = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 238));
        if (extra == null) return;
        applyConfig(extra.optJSONObject(TextDecoder.decode(new byte[]{}, 183)));
    }

    public static void saveToStorage(PreferenceStore ps) {
        if (ps == null || cachedJson == null) {
            return;
        }
        ps.putString(StringDecoder.decode(new byte[]{}, 127), cachedJson.toString());
    }

    public static void loadFromStorage(PreferenceStore ps) {
        if (ps == null) return;
        try {
            // With nothing stored, the empty default makes the JSONObject constructor throw, so
            // the catch below leaves the values as they are; a stored "{}" parses but is ignored
            // by applyConfig.
            String json = ps.getString(StringDecoder.decode(new byte[]{}, 47), "");
            applyConfig(new JSONObject(json));
        } catch (JSONException e) {
            // stored value is not valid JSON; keep the current values
        }
    }
}
