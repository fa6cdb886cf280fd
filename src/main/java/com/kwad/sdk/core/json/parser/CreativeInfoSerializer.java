/*
 * Maps a JsCreativeHandler.JsCreativeInfo to and from a JSONObject, carrying only its creativeId.
 * The JsonParser2 entry points cast the generic JsonModel and hand off to private static helpers.
 * On a null object, parse leaves the model untouched, while toJson creates a fresh object and
 * returns the one it filled.
 */
package com.kwad.sdk.core.json.parser;

import strings.codec.runtime.decode.primary.PrimaryStringDecoder;

import com.kwad.components.core.webview.jshandler.JsCreativeHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.secondary.SecondaryStringDecoder;

import org.json.JSONObject;

public final class CreativeInfoSerializer implements JsonParser2 {
    @Override
    public final void parse(JsonModel jsonModel, JSONObject jSONObject) {
        parseCreativeInfo((JsCreativeHandler.JsCreativeInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildCreativeJson((JsCreativeHandler.JsCreativeInfo) jsonModel, jSONObject);
    }

    private static void parseCreativeInfo(JsCreativeHandler.JsCreativeInfo jsCreativeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing or non-numeric value falls back to a default parsed by Long.valueOf from a
        // string, which throws NumberFormatException if that string is not a valid long.
        jsCreativeInfo.creativeId = jSONObject.optLong(SecondaryStringDecoder.decode(new byte[]{}, 202), Long.valueOf(SecondaryStringDecoder.decode(new byte[]{}, 19)).longValue());
    }

    private static JSONObject buildCreativeJson(JsCreativeHandler.JsCreativeInfo jsCreativeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putValue(jSONObject, PrimaryStringDecoder.decode(new byte[]{}, 129), jsCreativeInfo.creativeId);
        return jSONObject;
    }
}
