/*
 * Converts a JsHandler.JsResult2 to and from a JSONObject. parseJson casts the model and copies
 * four result fields out of the object. toJson casts it and writes those fields back, into the
 * object passed in or into a new one when that is null. Every key comes from a StringDecoder or
 * StringCodec call rather than a literal.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.text.decoder.StringDecoder;

import com.app.strings.codec.StringCodec;
import com.kwad.components.core.webview.jshandler.JsHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsResultParser implements JsonParser2 {
    /**
     * Reads errorCode and status as ints, timestamp as a long and succeeded as a boolean. A null
     * object returns early and leaves the model unchanged. A missing key still overwrites its
     * field with the opt default of 0, 0L or false.
     */
    private static void parseResultFields(JsHandler.JsResult2 result, JSONObject json) {
        if (json == null) {
            return;
        }
        result.errorCode = json.optInt(StringDecoder.decode(new byte[]{}, 20));
        result.status = json.optInt(StringDecoder.decode(new byte[]{}, 33));
        result.timestamp = json.optLong(StringCodec.decode(new byte[]{}, 134));
        result.succeeded = json.optBoolean(StringCodec.decode(new byte[]{}, 234));
    }

    private static JSONObject toResultJson(JsHandler.JsResult2 result, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only fields that differ from their default are written. For example, errorCode 0 with
        // succeeded true adds one entry, so a zero value and an absent key cannot be told apart in
        // the output.
        if (result.errorCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 21), result.errorCode);
        }
        if (result.status != 0) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 191), result.status);
        }
        if (result.timestamp != 0) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 210), result.timestamp);
        }
        if (result.succeeded) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 174), result.succeeded);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        // The cast throws ClassCastException if obj is any other JsonModel type.
        parseResultFields((JsHandler.JsResult2) obj, json);
    }

    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        return toResultJson((JsHandler.JsResult2) obj, json);
    }
}
