/*
 * Maps a JsResult2's integer status and error message to and from a JSONObject by casting the
 * model and delegating to private static helpers, with no state kept between calls.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.text.strings.decode.StringDecoder;

import com.kwad.components.core.webview.jshandler.JsResultHandler.JsResult2;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.alvotec.keys.text.KeyDecoder;

import org.json.JSONObject;

public final class JsResultParser2 implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        readFields((JsResult2)object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return writeFields((JsResult2)object, json);
    }

    private static void readFields(JsResult2 jsResult2, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 when the key is missing or not numeric; optString gives "" or the text
        // "null", which the next check clears.
        jsResult2.status = json.optInt(KeyDecoder.decode(new byte[]{}, 58));
        jsResult2.errorMsg = json.optString(StringDecoder.decode(new byte[]{}, 83));
        if (JSONObject.NULL.toString().equals(jsResult2.errorMsg)) {
            jsResult2.errorMsg = "";
        }
    }

    private static JSONObject writeFields(JsResult2 jsResult2, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A status of 0 is never written, so writing it and reading it back still yields 0 through
        // optInt's default.
        if (jsResult2.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 69), jsResult2.status);
        }
        if (jsResult2.errorMsg != null && !jsResult2.errorMsg.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 191), jsResult2.errorMsg);
        }
        return json;
    }
}
