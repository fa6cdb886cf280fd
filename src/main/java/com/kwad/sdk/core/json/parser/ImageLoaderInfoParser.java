/*
 * Converts the image-loading counts of an ImageLoaderInfo (total, failed, success) and its
 * duration to and from JSON. parseJson reads them with optInt and optDouble. toJson writes each
 * one only when it is non-zero.
 */
package com.kwad.sdk.core.json.parser;

import app.guard.strings.codec.runtime.StringDecoder;

import com.guard.strings.codec.ByteStringDecoder;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.imageloader.ImageLoaderInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ImageLoaderInfoParser implements JsonParser2<ImageLoaderInfo> {
    @Override
    public final void parseJson(ImageLoaderInfo imageLoaderInfo, JSONObject json) {
        ImageLoaderInfo info = imageLoaderInfo;
        if (json != null) {
            // Missing or non-numeric counts read as 0.
            info.totalCount = json.optInt(StringDecoder.decode(new byte[0], 81));
            info.failedCount = json.optInt(StringDecoder.decode(new byte[0], 227));
            info.successCount = json.optInt(StringDecoder.decode(new byte[0], 179));
            // Unlike the int fields above, optDouble returns NaN rather than 0 when the key is
            // missing.
            info.duration = json.optDouble(StringDecoder.decode(new byte[0], 247));
        }
    }

    @Override
    public final JSONObject toJson(ImageLoaderInfo imageLoaderInfo, JSONObject json) {
        ImageLoaderInfo info = imageLoaderInfo;
        if (json == null) {
            json = new JSONObject();
        }
        if (info.totalCount != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[0], 98), info.totalCount);
        }
        if (info.failedCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 131), info.failedCount);
        }
        if (info.successCount != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[0], 9), info.successCount);
        }
        // This is an exact comparison with 0.0: a duration of 0.0 is left out, while any other
        // value such as 0.5 is written.
        if (info.duration != 0.0d) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[0], 218), info.duration);
        }
        return json;
    }
}
