/*
 * Converts a PlayResult model to and from an org.json object as a JsonParser2: parseJson fills the
 * model from the JSON and toJson writes its fields back. Reading leaves missing keys at the opt*
 * defaults of zero or empty text. Writing skips any field still at zero or empty, so default
 * values never appear in the output. Every key comes from a StringDecoder or StringResolver decode
 * call made at the point of use.
 */
package com.kwad.sdk.core.json.parser;

import app.guard.codec.text.runtime.StringDecoder;

import com.kwad.components.core.video.stats.report.PlayResult;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.protect.text.codec.StringResolver;

import org.json.JSONObject;

public final class PlayResultJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel json, JSONObject json2) {
        // The cast throws ClassCastException unless the JsonModel is a PlayResult; the model is
        // filled in place.
        readPlayResult((PlayResult) json, json2);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        // Returns the object writePlayResult built, which is the caller's json whenever that was
        // non-null.
        return writePlayResult(
                (PlayResult) jsonModel,
                json
        );
    }

    private static void readPlayResult(PlayResult playResult, JSONObject json) {
        // A null source leaves every field of the model as it was instead of resetting it.
        if (json == null) {
            return;
        }

        playResult.code = json.optInt(StringDecoder.decode(new byte[]{}, 244));
        playResult.msg = json.optString(StringResolver.decode(new byte[]{}, 244));
        // optString gives the text of JSONObject.NULL both for a JSON null and for that literal
        // string, so either case is stored as an empty string.
        if (JSONObject.NULL.toString().equals(playResult.msg)) {
            playResult.msg = "";
        }

        playResult.videoUrl = json.optString(StringDecoder.decode(new byte[]{}, 90));
        if (JSONObject.NULL.toString().equals(playResult.videoUrl)) {
            playResult.videoUrl = "";
        }

        // optLong yields 0 for an absent or non-numeric key, so an id of 0 cannot be told apart
        // from a missing one.
        playResult.llsid = json.optLong(StringResolver.decode(new byte[]{}, 6));
        playResult.creativeId = json.optLong(StringDecoder.decode(new byte[]{}, 106));
        playResult.contentId = json.optLong(StringResolver.decode(new byte[]{}, 14));
        playResult.extraInfo = json.optString(StringDecoder.decode(new byte[]{}, 203));
        if (JSONObject.NULL.toString().equals(playResult.extraInfo)) {
            playResult.extraInfo = "";
        }

        playResult.extraType = json.optInt(StringResolver.decode(new byte[]{}, 164));
    }

    private static JSONObject writePlayResult(PlayResult playResult, JSONObject json) {
        if (json == null) {
            // With no target object a fresh one is created, so the result is never null.
            json = new JSONObject();
        }

        // A zero code is left out, and a reader using optInt sees that absence as 0 anyway.
        if (playResult.code != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 108), playResult.code);
        }

        // Null and empty messages are both skipped.
        if (playResult.msg != null && !playResult.msg.equals("")) {
            JsonUtils.putValue(json, StringResolver.decode(new byte[]{}, 91), playResult.msg);
        }

        if (playResult.videoUrl != null && !playResult.videoUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 183), playResult.videoUrl);
        }

        if (playResult.llsid != 0L) {
            JsonUtils.putValue(json, StringResolver.decode(new byte[]{}, 93), playResult.llsid);
        }

        if (playResult.creativeId != 0L) {
            JsonUtils.putValue(json, StringResolver.decode(new byte[]{}, 253), playResult.creativeId);
        }

        if (playResult.contentId != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 155), playResult.contentId);
        }

        if (playResult.extraInfo != null && !playResult.extraInfo.equals("")) {
            JsonUtils.putValue(json, StringResolver.decode(new byte[]{}, 199), playResult.extraInfo);
        }

        if (playResult.extraType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 193), playResult.extraType);
        }

        // The same object that received the entries is returned, so the caller's object is
        // modified rather than copied.
        return json;
    }
}
