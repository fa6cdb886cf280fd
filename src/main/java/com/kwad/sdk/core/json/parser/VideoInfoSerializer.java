/*
 * Maps a VideoInfo's url and coverUrl to and from a JSONObject, with parseJson and toJson casting
 * the JsonModel and passing it to static helpers. Reading leaves the model as it was when the JSON
 * is null, and otherwise overwrites both fields, with "" for a missing key. Writing adds only the
 * fields that are non-empty, to the given object or to a new one.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.runtime.decoder.ObfuscatedStringDecoder;

import com.kwad.components.core.video.model.VideoInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.core.StringDecoder;

import org.json.JSONObject;

public final class VideoInfoSerializer implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // Any model that is not a VideoInfo fails here with ClassCastException.
        readFromJson((VideoInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeToJson((VideoInfo) model, json);
    }

    private static void readFromJson(VideoInfo videoInfo, JSONObject json) {
        if (json != null) {
            videoInfo.url = json.optString(StringDecoder.decode(new byte[]{}, 73));
            // A JSON null comes back from optString as the text "null", and this maps it to "" so
            // readers see one empty value.
            if (JSONObject.NULL.toString().equals(videoInfo.url)) {
                videoInfo.url = "";
            }
            videoInfo.coverUrl = json.optString(StringDecoder.decode(new byte[]{}, 79));
            if (JSONObject.NULL.toString().equals(videoInfo.coverUrl)) {
                videoInfo.coverUrl = "";
            }
        }
    }

    private static JSONObject writeToJson(VideoInfo videoInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String url = videoInfo.url;
        // Null and "" are both left out, so an empty VideoInfo writes nothing and returns the
        // input object unchanged.
        if (!(url == null || url.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 30), videoInfo.url);
        }
        String coverUrl = videoInfo.coverUrl;
        if (!(coverUrl == null || coverUrl.equals(""))) {
            JsonUtils.putValue(json, ObfuscatedStringDecoder.decode(new byte[]{}, 16), videoInfo.coverUrl);
        }
        return json;
    }
}
