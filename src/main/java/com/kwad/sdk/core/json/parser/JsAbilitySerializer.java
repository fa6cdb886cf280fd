/*
 * Maps a JsAbilityHandler.JsHandlerInfo to and from a JSONObject through the JsonParser2 pair,
 * where parseJson and toJson cast the generic JsonModel and pass it to static helpers that move
 * only the handlerName field. Reading does nothing on null input, while writing fills the object
 * it is given, or a new one when given null, and returns it.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.runtime.decoder.ObfuscatedStringDecoder;

import com.kwad.components.core.webview.jshandler.JsAbilityHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsAbilitySerializer implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException for any other JsonModel, so callers must pass a
        // JsHandlerInfo.
        readFromJson((JsAbilityHandler.JsHandlerInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeToJson((JsAbilityHandler.JsHandlerInfo) model, json);
    }

    private static void readFromJson(JsAbilityHandler.JsHandlerInfo jsHandlerInfo, JSONObject json) {
        if (json != null) {
            jsHandlerInfo.handlerName = json.optString(ObfuscatedStringDecoder.decode(new byte[]{}, 253));
            // optString gives the text "null" for a JSON null value, so that text, like a literal
            // "null" string, is stored as an empty name.
            if (JSONObject.NULL.toString().equals(jsHandlerInfo.handlerName)) {
                jsHandlerInfo.handlerName = "";
            }
        }
    }

    private static JSONObject writeToJson(JsAbilityHandler.JsHandlerInfo jsHandlerInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String handlerName = jsHandlerInfo.handlerName;
        // An empty or null name writes no key at all, so the output stays unchanged when there is
        // no name.
        if (!(handlerName == null || handlerName.equals(""))) {
            JsonUtils.putValue(json, ObfuscatedStringDecoder.decode(new byte[]{}, 10), jsHandlerInfo.handlerName);
        }
        return json;
    }
}
