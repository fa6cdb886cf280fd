/*
 * Serializes JsMessages.Message2, which has one string field. Reading copies the field from the
 * JSON and turns a JSON null into "", and writing adds it back only when it is non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.app.text.codec.TextDecoder;
import com.kwad.components.core.webview.jshandler.JsMessages;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsMessageInfoJson implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((JsMessages.Message2) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((JsMessages.Message2) model, json);
    }

    /**
     * A null json returns early without touching message, so a value set earlier survives.
     */
    private static void readFields(JsMessages.Message2 message2, JSONObject json) {
        if (json == null) {
            return;
        }
        message2.message = json.optString(TextDecoder.decode(new byte[]{}, 203));
        if (JSONObject.NULL.toString().equals(message2.message)) {
            message2.message = "";
        }
    }

    private static JSONObject writeFields(JsMessages.Message2 message2, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A null or empty message leaves the key out entirely, so reading that output later yields
        // "" again.
        if (message2.message != null && !message2.message.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 212), message2.message);
        }
        return json;
    }
}
