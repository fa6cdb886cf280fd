/*
 * Copies a ConfigItemString's key and value strings between the object and a JSONObject. parseJson
 * fills the fields from a source object. toJson writes them into a supplied or new JSONObject,
 * leaving out any field that is empty.
 */
package com.kwad.sdk.core.json.parser;

import app.guard.strings.codec.runtime.StringDecoder;

import com.guard.strings.codec.ByteStringDecoder;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.config.item.strings.ConfigItemString;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ConfigItemStringParser implements JsonParser2<ConfigItemString> {
    @Override
    public final void parseJson(ConfigItemString configItemString, JSONObject json) {
        ConfigItemString item = configItemString;
        // A null source leaves the item untouched rather than clearing its fields.
        if (json != null) {
            item.key = json.optString(StringDecoder.decode(new byte[0], 255));
            // optString turns a JSON null into the text "null", so this maps it back to the empty
            // string; a real string "null" is emptied too.
            if (JSONObject.NULL.toString().equals(item.key)) {
                item.key = "";
            }
            item.value = json.optString(StringDecoder.decode(new byte[0], 144));
            if (JSONObject.NULL.toString().equals(item.value)) {
                item.value = "";
            }
        }
    }

    @Override
    public final JSONObject toJson(ConfigItemString configItemString, JSONObject json) {
        ConfigItemString item = configItemString;
        if (json == null) {
            json = new JSONObject();
        }
        // Null or empty strings are skipped, so an empty key adds nothing to the output and reads
        // back as "" through optString's default.
        if (item.key != null && !item.key.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 243), item.key);
        }
        if (item.value != null && !item.value.equals("")) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[0], 13), item.value);
        }
        return json;
    }
}
