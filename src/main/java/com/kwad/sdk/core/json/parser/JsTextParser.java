/*
 * Converts clipboard parameters, which hold a single text field, to and from a JSONObject. The
 * public overrides cast the generic model and delegate to a private static reader and writer.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.handlers.ClipboardHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsTextParser implements JsonParser2 {
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((ClipboardHandler.ClipboardParams) jsonModel, json);
    }

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject json) {
        fromJson((ClipboardHandler.ClipboardParams) jsonModel, json);
    }

    /**
     * A null object leaves text unchanged. A missing key gives an empty string, and a JSON null
     * first reads as the text "null" and is then emptied.
     */
    private static void fromJson(ClipboardHandler.ClipboardParams clipboardParams, JSONObject json) {
        if (json == null) {
            return;
        }
        clipboardParams.text = json.optString(com.alvotec.text.util.StringDecoder.decode(new byte[]{},226));
        if (JSONObject.NULL.toString().equals(clipboardParams.text)) {
            clipboardParams.text = "";
        }
    }

    private static JSONObject toJson(ClipboardHandler.ClipboardParams clipboardParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Null or empty text writes no key, so the returned object may be empty; reading that
        // object back sets text to an empty string.
        if (clipboardParams.text != null && !clipboardParams.text.equals("")) {
            JsonUtils.putValue(json, com.alvotec.text.util.StringDecoder.decode(new byte[]{},97), clipboardParams.text);
        }
        return json;
    }
}
