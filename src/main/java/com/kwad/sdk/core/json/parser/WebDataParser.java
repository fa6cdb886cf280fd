/*
 * Converts the data string of WebDataHandler.WebData to and from a JSONObject. readJson and
 * writeJson do the work behind parseJson and toJson, which only cast the model. A missing key or a
 * JSON null reads as "", and null or "" writes no key, so an empty field and an absent key are
 * treated alike.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.text.strings.decode.StringDecoder;
import com.app.text.codec.TextDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebDataParser implements JsonParser2 {
    /**
     * Throws ClassCastException if model is not WebData.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readJson((com.kwad.components.core.webview.jshandler.WebDataHandler.WebData) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeJson((com.kwad.components.core.webview.jshandler.WebDataHandler.WebData) model, json);
    }

    private static void readJson(com.kwad.components.core.webview.jshandler.WebDataHandler.WebData webData, JSONObject json) {
        if (json == null) {
            return;
        }
        // Non-string values are stored as their text form.
        webData.data = json.optString(TextDecoder.decode(new byte[]{}, 180));
        if (JSONObject.NULL.toString().equals(webData.data)) {
            // Covers a JSON null, which optString returns as "null".
            webData.data = "";
        }
    }

    private static JSONObject writeJson(com.kwad.components.core.webview.jshandler.WebDataHandler.WebData webData, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String str = webData.data;
        // null and "" are both left out.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 109), webData.data);
        }
        return json;
    }
}
