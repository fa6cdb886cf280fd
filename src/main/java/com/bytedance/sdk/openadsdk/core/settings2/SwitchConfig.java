/*
 * Two boolean switches parsed from a JSON string and written back to one. active defaults to false
 * and defaultEnabled to true, both for empty or malformed input and for missing fields.
 */
package com.bytedance.sdk.openadsdk.core.settings2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.textguard.codec.runtime.StringDecoder;

import org.json.JSONObject;

import text.protect.codec.decode.runtime.StringCodec;

public class SwitchConfig {
    public boolean active = false;
    public boolean defaultEnabled = true;

    public static SwitchConfig fromJson(String str) {
        SwitchConfig switchConfig = new SwitchConfig();
        if (TextUtils.isEmpty(str)) {
            return switchConfig;
        }
        try {
            JSONObject json = new JSONObject(str);
            switchConfig.active = json.optBoolean(StringDecoder.decode(new byte[]{}, 209), false);
            // A missing field keeps true, matching the field's initial value.
            switchConfig.defaultEnabled = json.optBoolean(StringDecoder.decode(new byte[]{}, 8), true);
        } catch (Throwable ignored) {
        }
        return switchConfig;
    }

    @Override
    @NonNull
    public String toString() {
        // Returns an empty string if building the JSON fails; passing that to fromJson yields the
        // defaults.
        try {
            JSONObject json = new JSONObject();
            json.put(StringCodec.decode(new byte[]{}, 70), this.active);
            json.put(StringCodec.decode(new byte[]{}, 100), this.defaultEnabled);
            return json.toString();
        } catch (Throwable ignored) {
            return "";
        }
    }
}
