/*
 * Serializes a WebViewCommercialMsg to and from a JSONObject: five strings, two nested JSON
 * objects and one double. parseJson and toJson cast the JsonModel and delegate to static helpers.
 * The reader assigns every field when given a non-null object and maps "null" text to "" for
 * strings. The writer skips empty strings and a zero rate, but passes both nested objects to
 * JsonUtils.putValue without checks.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.runtime.decoder.ObfuscatedStringDecoder;

import com.kwad.sdk.commercial.model.WebViewCommercialMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.core.StringDecoder;

import org.json.JSONObject;

public final class WebViewCommercialMsgSerializer implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // A model of any other type fails the cast with ClassCastException.
        readFromJson((WebViewCommercialMsg) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeToJson((WebViewCommercialMsg) model, json);
    }

    private static void readFromJson(WebViewCommercialMsg webViewCommercialMsg, JSONObject json) {
        if (json != null) {
            webViewCommercialMsg.category = json.optString(StringDecoder.decode(new byte[]{}, 201));
            // optString turns a JSON null into "null", so each string field here checks for that
            // text and stores "" in its place.
            if (JSONObject.NULL.toString().equals(webViewCommercialMsg.category)) {
                webViewCommercialMsg.category = "";
            }
            webViewCommercialMsg.tag = json.optString(StringDecoder.decode(new byte[]{}, 153));
            if (JSONObject.NULL.toString().equals(webViewCommercialMsg.tag)) {
                webViewCommercialMsg.tag = "";
            }
            webViewCommercialMsg.primaryKey = json.optString(StringDecoder.decode(new byte[]{}, 253));
            if (JSONObject.NULL.toString().equals(webViewCommercialMsg.primaryKey)) {
                webViewCommercialMsg.primaryKey = "";
            }
            // optJSONObject returns null when the key is missing or holds a non-object, so msg and
            // extraParam can be null after reading.
            webViewCommercialMsg.msg = json.optJSONObject(ObfuscatedStringDecoder.decode(new byte[]{}, 117));
            webViewCommercialMsg.extraParam = json.optJSONObject(StringDecoder.decode(new byte[]{}, 21));
            webViewCommercialMsg.eventId = json.optString(ObfuscatedStringDecoder.decode(new byte[]{}, 248));
            if (JSONObject.NULL.toString().equals(webViewCommercialMsg.eventId)) {
                webViewCommercialMsg.eventId = "";
            }
            // optDouble returns NaN, not 0, for a missing or non-numeric rate.
            webViewCommercialMsg.rate = json.optDouble(ObfuscatedStringDecoder.decode(new byte[]{}, 202));
            webViewCommercialMsg.suffixRatio = json.optString(ObfuscatedStringDecoder.decode(new byte[]{}, 127));
            if (JSONObject.NULL.toString().equals(webViewCommercialMsg.suffixRatio)) {
                webViewCommercialMsg.suffixRatio = "";
            }
        }
    }

    private static JSONObject writeToJson(WebViewCommercialMsg webViewCommercialMsg, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String category = webViewCommercialMsg.category;
        // Each string field is written only when it is neither null nor "".
        if (!(category == null || category.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 127), webViewCommercialMsg.category);
        }
        String tag = webViewCommercialMsg.tag;
        if (!(tag == null || tag.equals(""))) {
            JsonUtils.putValue(json, ObfuscatedStringDecoder.decode(new byte[]{}, 217), webViewCommercialMsg.tag);
        }
        String primaryKey = webViewCommercialMsg.primaryKey;
        if (!(primaryKey == null || primaryKey.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 25), webViewCommercialMsg.primaryKey);
        }
        // msg and extraParam have no emptiness check and are handed to JsonUtils.putValue as they
        // are, even when null.
        JsonUtils.putValue(json, ObfuscatedStringDecoder.decode(new byte[]{}, 129), webViewCommercialMsg.msg);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 246), webViewCommercialMsg.extraParam);
        String eventId = webViewCommercialMsg.eventId;
        if (!(eventId == null || eventId.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 193), webViewCommercialMsg.eventId);
        }
        // A rate of exactly 0.0 is omitted, and any other value, including a negative one, is
        // written.
        if (webViewCommercialMsg.rate != 0.0d) {
            JsonUtils.putValue(json, ObfuscatedStringDecoder.decode(new byte[]{}, 160), webViewCommercialMsg.rate);
        }
        String suffixRatio = webViewCommercialMsg.suffixRatio;
        if (!(suffixRatio == null || suffixRatio.equals(""))) {
            JsonUtils.putValue(json, ObfuscatedStringDecoder.decode(new byte[]{}, 206), webViewCommercialMsg.suffixRatio);
        }
        // Returns the caller's object when one was supplied, so the added keys show up in that
        // instance.
        return json;
    }
}
