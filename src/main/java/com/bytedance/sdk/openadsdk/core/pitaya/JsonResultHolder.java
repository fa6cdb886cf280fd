/*
 * Wraps an optional JSON reply. toString gives its text, or a fixed fallback when the JSON is
 * null. getCode reads one integer field and returns -1 when either the JSON or the field is
 * absent.
 */
package com.bytedance.sdk.openadsdk.core.pitaya;

import androidx.annotation.NonNull;

import com.alvotec.strings.runtime.StringDecoder;

import org.json.JSONObject;

public class JsonResultHolder {
    private JSONObject json;


    public JsonResultHolder(JSONObject json) {
        this.json = json;
    }

    @Override
    @NonNull
    public String toString() {
        return this.json != null ? this.json.toString() : StringDecoder.decode(new byte[]{}, 33);
    }

    public int getCode() {
        return this.json != null ? this.json.optInt(StringDecoder.decode(new byte[]{}, 187), -1) : -1;
    }
}
