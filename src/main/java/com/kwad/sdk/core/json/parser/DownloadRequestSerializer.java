/*
 * Reads and writes a request-parameter object whose only field is a single string, data. Reading
 * takes the string from one decoded key and turns a JSON null into empty text. Writing emits the
 * key only when data is non-null and non-empty, so an empty string and a missing key end up in the
 * same state after a round trip.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.components.core.webview.jshandler.DownloadProgressHandler.RequestParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.ByteStringDecoder;

import org.json.JSONObject;

public final class DownloadRequestSerializer implements JsonParser2 {
    @Override
    public final void parseFields(JsonModel model, JSONObject json) {
        parseFields((RequestParams) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((RequestParams) model, json);
    }

    private static void parseFields(RequestParams params, JSONObject json) {
        if (json != null) {
            // optString gives an empty string when the key is absent, so this method never leaves
            // data null.
            params.data = json.optString(ByteStringDecoder.decode(new byte[]{}, 207));
            // optString turns a JSON null into the text "null"; keep an empty string instead
            if (JSONObject.NULL.toString().equals(params.data)) {
                params.data = "";
            }

        }
    }

    private static JSONObject toJson(RequestParams params, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // Null and empty both mean no data; with data "", the returned object gets nothing added.
        if (params.data != null && !params.data.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 51), params.data);
        }

        return json;
    }
}
