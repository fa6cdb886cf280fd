/*
 * Converts the single content string of JsDataHandler.StringData between the model and a
 * JSONObject, with parseJson and toJson casting the model and delegating to readJson and
 * writeJson. A missing key or a value equal to "null" reads as "", and null or "" is not written,
 * so empty content always round-trips as a missing key.
 */
package com.kwad.sdk.core.json.parser;

import com.app.text.codec.TextDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsStringParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readJson((com.kwad.components.core.webview.jshandler.JsDataHandler.StringData) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeJson((com.kwad.components.core.webview.jshandler.JsDataHandler.StringData) model, json);
    }

    private static void readJson(com.kwad.components.core.webview.jshandler.JsDataHandler.StringData stringData, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString returns "" for a missing key and the text "null" for a JSON null.
        stringData.content = json.optString(TextDecoder.decode(new byte[]{}, 132));
        if (JSONObject.NULL.toString().equals(stringData.content)) {
            // Normalizes that "null" text, and any literal "null" string, to "".
            stringData.content = "";
        }
    }

    private static JSONObject writeJson(com.kwad.components.core.webview.jshandler.JsDataHandler.StringData stringData, JSONObject json) {
        // A null json means a new object is built and returned.
        if (json == null) {
            json = new JSONObject();
        }
        String str = stringData.content;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 116), stringData.content);
        }
        return json;
    }
}
