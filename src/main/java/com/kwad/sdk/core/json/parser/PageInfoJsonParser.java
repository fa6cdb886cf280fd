/*
 * Reads and writes the name and value strings of a HookConfig as JSON. Missing keys or JSON nulls
 * become empty strings on input, and empty or null strings are left out on output.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.lifecycle.HookConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.util.ByteStringDecoder;

import org.json.JSONObject;

public final class PageInfoJsonParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((HookConfig) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildJson((HookConfig) jsonModel, json);
    }

    private static void parseFields(HookConfig hookConfig, JSONObject json) {
        if (json == null) {
            return;
        }
        String empty = "";
        // optString gives an empty string for a missing key and the text "null" for JSON null. The
        // next check collapses the latter to empty.
        hookConfig.name = json.optString(ByteStringDecoder.decode(new byte[]{}, 165));
        if (JSONObject.NULL.toString().equals(hookConfig.name)) {
            hookConfig.name = empty;
        }
        hookConfig.value = json.optString(StringDecoder.decode(new byte[]{}, 184));
        if (JSONObject.NULL.toString().equals(hookConfig.value)) {
            hookConfig.value = empty;
        }
    }

    // Only non-empty fields are written.
    private static JSONObject buildJson(HookConfig hookConfig, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String name = hookConfig.name;
        String empty = "";
        if (!(name == null || name.equals(empty))) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 122), hookConfig.name);
        }
        String value = hookConfig.value;
        // This test is the same null-or-empty check used for name, written with the condition in
        // positive form.
        if (value != null && !value.equals(empty)) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 76), hookConfig.value);
        }
        return json;
    }
}
