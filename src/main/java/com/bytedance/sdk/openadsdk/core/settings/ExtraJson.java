/*
 * Wraps a JSONObject, parsed from text or passed in directly, and reads one nested string from it.
 * fromString returns null for empty or malformed text, while fromJson accepts any object,
 * including null. toString and getName both return an empty string when the data is missing
 * instead of throwing.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import app.codec.strings.decoder.StringDecoder;

import android.text.TextUtils;

import com.app.codec.text.TextDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtraJson {
    public JSONObject json;

    @Override
    public String toString() {
        return this.json == null ? "" : json.toString();
    }

    public String getName() {
        JSONObject data = json == null ? null : json.optJSONObject(StringDecoder.decode(new byte[]{}, 30));
        return data != null ? data.optString(TextDecoder.decode(new byte[]{}, 248)) : "";
    }

    /**
     * Parse errors are swallowed, so a null result does not tell empty input apart from bad JSON.
     */
    public static ExtraJson fromString(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        try {
            JSONObject content2 = new JSONObject(content);
            return fromJson(content2);
        } catch (JSONException e) {
            return null;
        }
    }

    public static ExtraJson fromJson(JSONObject content) {
        ExtraJson data = new ExtraJson();
        data.json = content;
        return data;
    }
}
