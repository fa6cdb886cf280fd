/*
 * Converts one JavaBackTraceElement to and from JSON: a declaring-class string plus the three
 * flags mIsTitle, mIsCausedBy and mIsNative. Absent keys read as empty text or false. toJson
 * writes a flag only when it is true and writes the class string only when it is non-empty, so
 * false flags never appear in the output. Both public methods cast the generic model to
 * JavaBackTraceElement and delegate to the static helpers, and the cast fails with
 * ClassCastException for any other model type.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.message.JavaBackTraceElement;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.ByteStringDecoder;

import org.json.JSONObject;

public final class JavaBackTraceElementSerializer implements JsonParser2 {
    @Override
    public final void parseFields(JsonModel model, JSONObject json) {
        parseFields((JavaBackTraceElement) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((JavaBackTraceElement) model, json);
    }

    private static void parseFields(JavaBackTraceElement element, JSONObject json) {
        if (json != null) {
            element.mDeclaringClass = json.optString(ByteStringDecoder.decode(new byte[]{}, 153));
            // optString turns a JSON null into the text "null"; keep an empty string instead
            if (JSONObject.NULL.toString().equals(element.mDeclaringClass)) {
                element.mDeclaringClass = "";
            }

            // optBoolean gives false for an absent key and also accepts the strings "true" and
            // "false" in any letter case.
            element.mIsTitle = json.optBoolean(StringDecoder.decode(new byte[]{}, 231));
            element.mIsCausedBy = json.optBoolean(ByteStringDecoder.decode(new byte[]{}, 236));
            element.mIsNative = json.optBoolean(StringDecoder.decode(new byte[]{}, 169));
        }
    }

    private static JSONObject toJson(JavaBackTraceElement element, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // Example: an element with class "" and mIsNative true serialises to a single key for the
        // native flag.
        if (element.mDeclaringClass != null && !element.mDeclaringClass.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 29), element.mDeclaringClass);
        }

        // Only true is written, so readers must treat a missing flag key as false, which
        // parseFields does through optBoolean.
        if (element.mIsTitle) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 63), element.mIsTitle);
        }

        if (element.mIsCausedBy) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 61), element.mIsCausedBy);
        }

        if (element.mIsNative) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 110), element.mIsNative);
        }

        return json;
    }
}
