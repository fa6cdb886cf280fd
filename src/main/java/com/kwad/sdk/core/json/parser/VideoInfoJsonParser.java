/*
 * Converts PhotoInfo.VideoInfo to and from org.json as a JsonParser2. Reading takes three strings,
 * a duration, size, width, height and four ratios. Writing puts strings only when non-empty and
 * numbers only when non-zero. The exceptions are widthRatio and heightRatio, which are always
 * written. Those two ratios read with fallbacks parsed from decoded text rather than the optDouble
 * default.
 */
package com.kwad.sdk.core.json.parser;

import app.guard.codec.text.runtime.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.protect.text.codec.StringResolver;

import org.json.JSONObject;

public final class VideoInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException unless the model is a PhotoInfo.VideoInfo.
        readVideoInfo((PhotoInfo.VideoInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeVideoInfo(
                (PhotoInfo.VideoInfo) jsonModel,
                json
        );
    }

    private static void readVideoInfo(PhotoInfo.VideoInfo json, JSONObject object) {
        // A null source leaves the model unchanged.
        if (object == null) {
            return;
        }

        // JSON 中的 null 字面量读作空字符串
        json.videoUrl = object.optString(StringDecoder.decode(new byte[]{}, 41));
        if (JSONObject.NULL.toString().equals(json.videoUrl)) {
            json.videoUrl = "";
        }

        // manifest and firstFrame get the same null-to-empty treatment as videoUrl.
        json.manifest = object.optString(StringDecoder.decode(new byte[]{}, 63));
        if (JSONObject.NULL.toString().equals(json.manifest)) {
            json.manifest = "";
        }

        json.firstFrame = object.optString(StringDecoder.decode(new byte[]{}, 223));
        if (JSONObject.NULL.toString().equals(json.firstFrame)) {
            json.firstFrame = "";
        }

        // duration is read as a long and size, width and height as ints, each 0 when absent.
        json.duration = object.optLong(StringResolver.decode(new byte[]{}, 3));
        json.size = object.optInt(StringResolver.decode(new byte[]{}, 228));
        json.width = object.optInt(StringResolver.decode(new byte[]{}, 133));
        json.height = object.optInt(StringDecoder.decode(new byte[]{}, 222));
        // optDouble without a fallback returns NaN for a missing or non-numeric key, so leftRatio
        // and topRatio become NaN rather than 0.0 in that case.
        json.leftRatio = object.optDouble(StringResolver.decode(new byte[]{}, 29));
        json.topRatio = object.optDouble(StringDecoder.decode(new byte[]{}, 15));
        // 默认值同样由解码后的字符串解析得到
        json.widthRatio = object.optDouble(
                StringResolver.decode(new byte[]{}, 101),
                new Double(StringDecoder.decode(new byte[]{}, 125)).doubleValue()
        );
        // As with widthRatio, new Double parses the decoded text and throws NumberFormatException
        // if it is not a number. The parsed value is used only when the key is absent or not
        // numeric.
        json.heightRatio = object.optDouble(
                StringDecoder.decode(new byte[]{}, 225),
                new Double(StringDecoder.decode(new byte[]{}, 248)).doubleValue()
        );
    }

    private static JSONObject writeVideoInfo(PhotoInfo.VideoInfo json, JSONObject json2) {
        // A null target is replaced by a new object.
        if (json2 == null) {
            json2 = new JSONObject();
        }

        // Null and empty URL, manifest and firstFrame values are skipped.
        if (json.videoUrl != null && !json.videoUrl.equals("")) {
            JsonUtils.putValue(
                    json2,
                    StringDecoder.decode(new byte[]{}, 152),
                    json.videoUrl
            );
        }

        if (json.manifest != null && !json.manifest.equals("")) {
            JsonUtils.putValue(
                    json2,
                    StringDecoder.decode(new byte[]{}, 229),
                    json.manifest
            );
        }

        if (json.firstFrame != null && !json.firstFrame.equals("")) {
            JsonUtils.putValue(json2, StringResolver.decode(new byte[]{}, 6), json.firstFrame);
        }

        // Integer and long fields are written only when non-zero.
        if (json.duration != 0L) {
            JsonUtils.putValue(json2, StringDecoder.decode(new byte[]{}, 64), json.duration);
        }

        if (json.size != 0) {
            JsonUtils.putValue(json2, StringResolver.decode(new byte[]{}, 171), json.size);
        }

        if (json.width != 0) {
            JsonUtils.putValue(json2, StringResolver.decode(new byte[]{}, 185), json.width);
        }

        if (json.height != 0) {
            JsonUtils.putValue(json2, StringResolver.decode(new byte[]{}, 116), json.height);
        }

        // NaN compares unequal to 0.0, so a NaN ratio read from a missing key passes this check
        // and is written.
        if (json.leftRatio != 0.0) {
            JsonUtils.putValue(json2, StringDecoder.decode(new byte[]{}, 39), json.leftRatio);
        }

        if (json.topRatio != 0.0) {
            JsonUtils.putValue(json2, StringResolver.decode(new byte[]{}, 2), json.topRatio);
        }

        // widthRatio and heightRatio are written unconditionally, even at 0.0, unlike every other
        // field here.
        JsonUtils.putValue(json2, StringResolver.decode(new byte[]{}, 7), json.widthRatio);
        JsonUtils.putValue(json2, StringResolver.decode(new byte[]{}, 113), json.heightRatio);
        // The caller's object, or the new one, is returned with the added entries.
        return json2;
    }
}
