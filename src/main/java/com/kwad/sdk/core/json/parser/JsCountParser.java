/*
 * Maps JsDataHandler.CountData, three ints count, totalCount and type plus a string message, to
 * and from a JSONObject. The JsonParser2 methods cast the model and delegate to readJson and
 * writeJson. Each field is handled on its own: ints default to 0 and are omitted when 0, and
 * message defaults to "" and is omitted when null or "".
 */
package com.kwad.sdk.core.json.parser;

import app.codec.text.strings.decode.StringDecoder;
import com.app.text.codec.TextDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsCountParser implements JsonParser2 {
    /**
     * Throws ClassCastException for any other JsonModel.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readJson((com.kwad.components.core.webview.jshandler.JsDataHandler.CountData) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeJson((com.kwad.components.core.webview.jshandler.JsDataHandler.CountData) model, json);
    }

    private static void readJson(com.kwad.components.core.webview.jshandler.JsDataHandler.CountData countData, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each optInt gives 0 for a missing or non-numeric value, and a fractional value such as
        // 3.7 is truncated to 3.
        countData.count = json.optInt(StringDecoder.decode(new byte[]{}, 153));
        countData.totalCount = json.optInt(TextDecoder.decode(new byte[]{}, 72));
        countData.type = json.optInt(TextDecoder.decode(new byte[]{}, 85));
        countData.message = json.optString(StringDecoder.decode(new byte[]{}, 17));
        // A JSON null comes back from optString as "null" and is stored as "".
        if (JSONObject.NULL.toString().equals(countData.message)) {
            countData.message = "";
        }
    }

    private static JSONObject writeJson(com.kwad.components.core.webview.jshandler.JsDataHandler.CountData countData, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each int is written only when nonzero, so a reader cannot tell a count of 0 from a
        // missing key.
        if (countData.count != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 203), countData.count);
        }
        if (countData.totalCount != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 110), countData.totalCount);
        }
        if (countData.type != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 125), countData.type);
        }
        String str = countData.message;
        // message is written only when it holds text.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 37), countData.message);
        }
        return json;
    }
}
