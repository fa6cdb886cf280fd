/*
 * Copies a live-stream status model to and from a JSONObject: status and counts as ints, durations
 * as longs, and two display strings. Reading uses opt getters, so absent keys give 0 or an empty
 * string. Writing skips each zero number and each null or empty string, so the two sides agree on
 * these defaults.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.components.core.webview.jshandler.LiveStatusHandler.LiveStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class LiveStatusJsonAdapter implements JsonParser2 {

    private static void readFields(LiveStatus model, JSONObject json) {
        if (json == null) return;
        model.status = json.optInt(com.strings.codec.secondary.StringDecoder.decode(new byte[] {}, 96));
        // optLong gives 0 when the key is missing or not numeric, as the int fields do through
        // optInt.
        model.totalWatchingDuration = json.optLong(com.strings.codec.secondary.StringDecoder.decode(new byte[] {}, 54));
        model.watchingUserCount = json.optInt(com.strings.codec.secondary.StringDecoder.decode(new byte[] {}, 202));
        model.displayWatchingUserCount = json.optString(com.strings.codec.secondary.StringDecoder.decode(new byte[] {}, 25));
        // optString turns a JSON null into the text "null"; comparing against JSONObject.NULL's
        // string form maps that case back to an empty string.
        if (JSONObject.NULL.toString().equals(model.displayWatchingUserCount)) {
            model.displayWatchingUserCount = "";
        }
        model.liveDuration = json.optLong(StringDecoder.decode(new byte[] {}, 178));
        model.likeUserCount = json.optInt(StringDecoder.decode(new byte[] {}, 215));
        model.displayLikeUserCount = json.optString(com.strings.codec.secondary.StringDecoder.decode(new byte[] {}, 241));
        // Same null-text handling as for the watching-user display string.
        if (JSONObject.NULL.toString().equals(model.displayLikeUserCount)) {
            model.displayLikeUserCount = "";
        }
    }

    private static JSONObject writeFields(LiveStatus model, JSONObject json) {
        if (json == null) json = new JSONObject();
        if (model.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[] {}, 251), model.status);
        }
        if (model.totalWatchingDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[] {}, 9), model.totalWatchingDuration);
        }
        if (model.watchingUserCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[] {}, 155), model.watchingUserCount);
        }
        // The null check comes first so equals is never called on a null string; an empty display
        // string is left out, matching what readFields produces for an absent key.
        if (model.displayWatchingUserCount != null && !model.displayWatchingUserCount.equals("")) {
            JsonUtils.putValue(json, com.strings.codec.secondary.StringDecoder.decode(new byte[] {}, 78),
                model.displayWatchingUserCount);
        }
        if (model.liveDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[] {}, 79), model.liveDuration);
        }
        if (model.likeUserCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[] {}, 1), model.likeUserCount);
        }
        if (model.displayLikeUserCount != null && !model.displayLikeUserCount.equals("")) {
            JsonUtils.putValue(json, com.strings.codec.secondary.StringDecoder.decode(new byte[] {}, 76),
                model.displayLikeUserCount);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        readFields((LiveStatus) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return writeFields((LiveStatus) object, json);
    }
}
