/*
 * Moves the single string field data of H5DataHandler.H5Data into and out of a JSONObject.
 * readJson and writeJson do the work behind the JsonParser2 methods. Reads map a missing key and
 * the text "null" to "", and writes leave out null and "", so an empty field and an absent key
 * mean the same thing.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.text.strings.decode.StringDecoder;
import com.app.text.codec.TextDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class H5DataParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readJson((com.kwad.components.core.webview.jshandler.H5DataHandler.H5Data) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeJson((com.kwad.components.core.webview.jshandler.H5DataHandler.H5Data) model, json);
    }

    private static void readJson(com.kwad.components.core.webview.jshandler.H5DataHandler.H5Data h5Data, JSONObject json) {
        if (json == null) {
            return;
        }
        h5Data.data = json.optString(TextDecoder.decode(new byte[]{}, 125));
        // optString turns a JSON null into the text "null"; this maps it, and a literal string
        // "null", to "".
        if (JSONObject.NULL.toString().equals(h5Data.data)) {
            h5Data.data = "";
        }
    }

    private static JSONObject writeJson(com.kwad.components.core.webview.jshandler.H5DataHandler.H5Data h5Data, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String str = h5Data.data;
        // null and "" are both skipped, so no key is written for them.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 208), h5Data.data);
        }
        return json;
    }
}
