/*
 * Maps a FeedErrorInfo to and from a JSON object holding four long values. The two public
 * JsonParser2 methods cast the generic model and hand off to private static helpers, so reading
 * changes the given instance in place while writing fills either the caller's JSONObject or a new
 * one. A zero field is treated as absent: it is left out on write, and 0 is also what optLong
 * supplies on read when a key is missing or its value is not a number.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.encoded.strings.codec.StringCipher;
import com.kwad.components.ad.feed.monitor.FeedErrorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class FeedErrorInfoJsonConverter implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel object, JSONObject jSONObject) {
        // The cast throws ClassCastException if a model of any other type is passed in.
        fillFromJson((FeedErrorInfo)object, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jSONObject) {
        return toJson((FeedErrorInfo)object, jSONObject);
    }

    private static void fillFromJson(FeedErrorInfo errorInfo, JSONObject jSONObject) {
        // A null source returns at once, so every field keeps its current value instead of being
        // reset to 0.
        if (jSONObject == null) {
            return;
        }
        errorInfo.materialType = jSONObject.optLong(StringCipher.decode(new byte[]{}, 16));
        errorInfo.width = jSONObject.optLong(StringCipher.decode(new byte[]{}, 130));
        errorInfo.feedType = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 140));
        errorInfo.errorType = jSONObject.optLong(StringCipher.decode(new byte[]{}, 238));
    }

    private static JSONObject toJson(FeedErrorInfo errorInfo, JSONObject jSONObject) {
        // Passing an existing object lets the caller merge these keys into it; that same instance
        // is returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (errorInfo.materialType != 0L) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 246), errorInfo.materialType);
        }
        if (errorInfo.width != 0L) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 78), errorInfo.width);
        }
        if (errorInfo.feedType != 0L) {
            JsonUtils.putValue(jSONObject,
                    StringCipher.decode(new byte[]{}, 29), errorInfo.feedType);
        }
        if (errorInfo.errorType != 0L) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 66), errorInfo.errorType);
        }
        return jSONObject;
    }
}
