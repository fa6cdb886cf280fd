/*
 * Maps the two string fields of a NativeBackTraceElement, mBuildId and mPc, to and from a
 * JSONObject. Parsing reads each with optString and turns the text of JSON null into an empty
 * string. Serialization writes only strings that are non-null and non-empty, into the given object
 * or a new one.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.text.decoder.StringDecoder;

import com.app.strings.codec.StringCodec;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.message.NativeBackTraceElement;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NativeBackTraceElementParser implements JsonParser2 {
    private static void parseBackTraceFields(NativeBackTraceElement element, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString gives "" for a missing key. For an explicit JSON null, the value is the text
        // of JSONObject.NULL, so the next check turns that case into "". A field holding that same
        // text as a real string is also cleared.
        element.mBuildId = json.optString(StringDecoder.decode(new byte[]{}, 11));
        if (JSONObject.NULL.toString().equals(element.mBuildId)) {
            element.mBuildId = "";
        }
        // Handled the same way as mBuildId: a missing key or a JSON null both end up as "".
        element.mPc = json.optString(StringCodec.decode(new byte[]{}, 130));
        if (JSONObject.NULL.toString().equals(element.mPc)) {
            element.mPc = "";
        }
    }

    private static JSONObject toBackTraceJson(NativeBackTraceElement element, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Null and empty strings are skipped, so the "" that parsing produces for a missing or
        // null key adds no entry when written back.
        if (element.mBuildId != null && !element.mBuildId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 205), element.mBuildId);
        }
        if (element.mPc != null && !element.mPc.equals("")) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 254), element.mPc);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        parseBackTraceFields((NativeBackTraceElement) obj, json);
    }

    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        return toBackTraceJson((NativeBackTraceElement) obj, json);
    }
}
