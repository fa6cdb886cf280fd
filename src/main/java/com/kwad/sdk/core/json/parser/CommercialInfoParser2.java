/*
 * Reads and writes the four string fields of a CommercialEventInfo against a JSONObject through
 * the JsonParser2 interface. parseJson and toJson only cast the model and hand it to a private
 * static helper, so a model of another type fails with ClassCastException. Parsing turns both a
 * missing key and a JSON null into an empty string. Writing skips null or empty fields, so those
 * values leave no key in the output.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.runtime.decoder.StringDecoder;

import com.kwad.sdk.commercial.model.CommercialEventInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.text.TextDecoder;

import org.json.JSONObject;

public final class CommercialInfoParser2 implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseCommercialInfo((CommercialEventInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject ret) {
        return toCommercialJson((CommercialEventInfo) jsonModel, ret);
    }

    private static void parseCommercialInfo(CommercialEventInfo info, JSONObject jsonObject) {
        // A null source returns at once, so every field of info keeps its earlier value instead of
        // being cleared.
        if (jsonObject == null) {
            return;
        }
        info.eventType = jsonObject.optString(
                TextDecoder.decode( new byte[]{}, 230));
        // optString yields "" for a missing key but the text "null" for a JSON null value.
        // Comparing with JSONObject.NULL.toString() maps that case to "" as well, and the same
        // check follows each string read below.
        if (JSONObject.NULL.toString().equals(info.eventType)) {
            info.eventType = "";
        }
        info.eventName = jsonObject.optString(
                TextDecoder.decode( new byte[]{}, 57));
        if (JSONObject.NULL.toString().equals(info.eventName)) {
            info.eventName = "";
        }
        info.pageId = jsonObject.optString(TextDecoder.decode( new byte[]{}, 22));
        if (JSONObject.NULL.toString().equals(info.pageId)) {
            info.pageId = "";
        }
        info.extra = jsonObject.optString(TextDecoder.decode( new byte[]{}, 193));
        if (JSONObject.NULL.toString().equals(info.extra)) {
            info.extra = "";
        }
    }

    private static JSONObject toCommercialJson(CommercialEventInfo info, JSONObject json) {
        // Callers may pass null to get a fresh object. Otherwise keys are added to the object
        // given, and that same object is returned.
        if (json == null) {
            json = new JSONObject();
        }
        // Empty and null strings are both left out, which matches the "" that parsing produces for
        // absent keys.
        if (info.eventType != null && !info.eventType.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode( new byte[]{}, 157), info.eventType);
        }
        if (info.eventName != null && !info.eventName.equals("")) {
            JsonUtils.putValue(json,  TextDecoder.decode(
                    new byte[]{}, 119), info.eventName);
        }
        if (info.pageId != null && !info.pageId.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode( new byte[]{}, 65), info.pageId);
        }
        if (info.extra != null && !info.extra.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode( new byte[]{}, 102), info.extra);
        }
        return json;
    }
}
