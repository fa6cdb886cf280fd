/*
 * Reads and writes a VideoPlayerStatus holding a player type and a behavior value. It uses the
 * same cast-and-delegate pattern, through static helpers, as the other JsonParser2 implementations
 * here.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.runtime.core.StringDecoder;

import com.alvotec.strings.alt.AltStringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class VideoPlayerStatusParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readPlayerStatus((VideoPlayerStatus) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writePlayerStatus((VideoPlayerStatus) jsonModel, jSONObject);
    }

    private static void readPlayerStatus(VideoPlayerStatus videoPlayerStatus, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt yields 0 when the key is missing or its value is not numeric.
        videoPlayerStatus.mVideoPlayerType = jSONObject.optInt(AltStringDecoder.decode(new byte[]{}, 195));
        // The fallback for a missing behavior is parsed from a decoded string on every call. If
        // that string is not a decimal integer, the Integer constructor throws
        // NumberFormatException.
        videoPlayerStatus.mVideoPlayerBehavior = jSONObject.optInt(AltStringDecoder.decode(new byte[]{}, 166), new Integer(StringDecoder.decode(new byte[]{}, 171)).intValue());
    }

    private static JSONObject writePlayerStatus(VideoPlayerStatus videoPlayerStatus, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The type is omitted when it is 0. The behavior below is passed to putValue on every
        // call, zero or not.
        if (videoPlayerStatus.mVideoPlayerType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 197), videoPlayerStatus.mVideoPlayerType);
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 168), videoPlayerStatus.mVideoPlayerBehavior);
        return jSONObject;
    }
}
