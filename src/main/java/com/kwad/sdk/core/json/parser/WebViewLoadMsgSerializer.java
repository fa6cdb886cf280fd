/*
 * Converts a WebViewLoadMsg to and from a JSONObject: an int state plus four string fields, with
 * interval and costTime held as text, not numbers. parseJson and toJson cast the JsonModel and
 * call static helpers. The reader does nothing on null JSON and maps "null" text to "". The writer
 * adds only non-empty strings and a non-zero state, to the given object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.runtime.decoder.ObfuscatedStringDecoder;

import com.kwad.sdk.commercial.model.WebViewLoadMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.core.StringDecoder;

import org.json.JSONObject;

public final class WebViewLoadMsgSerializer implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException unless the model is a WebViewLoadMsg.
        readFromJson((WebViewLoadMsg) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeToJson((WebViewLoadMsg) model, json);
    }

    private static void readFromJson(WebViewLoadMsg webViewLoadMsg, JSONObject json) {
        if (json != null) {
            webViewLoadMsg.url = json.optString(ObfuscatedStringDecoder.decode(new byte[]{}, 139));
            // A JSON null read through optString arrives as "null" and is stored as "".
            if (JSONObject.NULL.toString().equals(webViewLoadMsg.url)) {
                webViewLoadMsg.url = "";
            }
            // A missing or non-numeric state reads as 0, the same value the writer leaves out.
            webViewLoadMsg.state = json.optInt(ObfuscatedStringDecoder.decode(new byte[]{}, 52));
            // interval is read as a string, so a numeric JSON value arrives as its text form, for
            // example 1500 becomes "1500".
            webViewLoadMsg.interval = json.optString(ObfuscatedStringDecoder.decode(new byte[]{}, 199));
            if (JSONObject.NULL.toString().equals(webViewLoadMsg.interval)) {
                webViewLoadMsg.interval = "";
            }
            webViewLoadMsg.failReason = json.optString(StringDecoder.decode(new byte[]{}, 251));
            if (JSONObject.NULL.toString().equals(webViewLoadMsg.failReason)) {
                webViewLoadMsg.failReason = "";
            }
            webViewLoadMsg.costTime = json.optString(StringDecoder.decode(new byte[]{}, 87));
            if (JSONObject.NULL.toString().equals(webViewLoadMsg.costTime)) {
                webViewLoadMsg.costTime = "";
            }
        }
    }

    private static JSONObject writeToJson(WebViewLoadMsg webViewLoadMsg, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String url = webViewLoadMsg.url;
        if (!(url == null || url.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 219), webViewLoadMsg.url);
        }
        // state 0 counts as unset and is not written.
        if (!(webViewLoadMsg.state == 0)) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 92), webViewLoadMsg.state);
        }
        String interval = webViewLoadMsg.interval;
        // Each string field is written only when it is neither null nor "", so a failed load with
        // no reason adds no failReason key.
        if (!(interval == null || interval.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 2), webViewLoadMsg.interval);
        }
        String failReason = webViewLoadMsg.failReason;
        if (!(failReason == null || failReason.equals(""))) {
            JsonUtils.putValue(json, ObfuscatedStringDecoder.decode(new byte[]{}, 129), webViewLoadMsg.failReason);
        }
        String costTime = webViewLoadMsg.costTime;
        if (!(costTime == null || costTime.equals(""))) {
            JsonUtils.putValue(json, ObfuscatedStringDecoder.decode(new byte[]{}, 120), webViewLoadMsg.costTime);
        }
        // The same instance that was passed in is returned when it was non-null.
        return json;
    }
}
