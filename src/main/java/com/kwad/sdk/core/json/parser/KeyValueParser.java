/*
 * Reads and writes the pair in a ListStatsItem, a string key and an int value, against a
 * JSONObject. The public methods cast the model and delegate to readJson and writeJson. key reads
 * as "" when missing or "null", and value reads as 0 when missing. On write, an empty key and a
 * zero value are each left out on their own, so an item may serialize with only one of the two.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.text.strings.decode.StringDecoder;
import com.app.text.codec.TextDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class KeyValueParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readJson((com.kwad.sdk.m.report.event.ListStatsItem) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeJson((com.kwad.sdk.m.report.event.ListStatsItem) model, json);
    }

    private static void readJson(com.kwad.sdk.m.report.event.ListStatsItem listStatsItem, JSONObject json) {
        if (json == null) {
            return;
        }
        // A non-string value is returned as its text, so a number 5 reads as "5".
        listStatsItem.key = json.optString(TextDecoder.decode(new byte[]{}, 197));
        if (JSONObject.NULL.toString().equals(listStatsItem.key)) {
            listStatsItem.key = "";
        }
        // value defaults to 0, the same value writeJson leaves out.
        listStatsItem.value = json.optInt(StringDecoder.decode(new byte[]{}, 35));
    }

    private static JSONObject writeJson(com.kwad.sdk.m.report.event.ListStatsItem listStatsItem, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String str = listStatsItem.key;
        // A null or "" key is omitted even when value is set.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 183), listStatsItem.key);
        }
        if (listStatsItem.value != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 143), listStatsItem.value);
        }
        return json;
    }
}
