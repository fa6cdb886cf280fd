/*
 * Moves the data string of ResultDataHandler.ResultData between the model and a JSONObject. The
 * JsonParser2 methods cast the model and delegate to readJson and writeJson. Reading a non-null
 * object yields "" for a missing key or a JSON null, so the field never holds the text "null"
 * afterwards, and writing skips null and "".
 */
package com.kwad.sdk.core.json.parser;

import com.app.text.codec.TextDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ResultDataParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readJson((com.kwad.components.core.webview.jshandler.ResultDataHandler.ResultData) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeJson((com.kwad.components.core.webview.jshandler.ResultDataHandler.ResultData) model, json);
    }

    private static void readJson(com.kwad.components.core.webview.jshandler.ResultDataHandler.ResultData resultData, JSONObject json) {
        // A null json returns early and keeps the current data.
        if (json == null) {
            return;
        }
        resultData.data = json.optString(TextDecoder.decode(new byte[]{}, 52));
        // optString renders a JSON null as "null"; this check maps that back to "".
        if (JSONObject.NULL.toString().equals(resultData.data)) {
            resultData.data = "";
        }
    }

    private static JSONObject writeJson(com.kwad.components.core.webview.jshandler.ResultDataHandler.ResultData resultData, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String str = resultData.data;
        // Only non-empty text is written.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 237), resultData.data);
        }
        return json;
    }
}
