/*
 * Moves the width, height and depth integers of a SizeInfo between a JSONObject and the model.
 * parseJson overwrites all three fields whenever the JSON is non-null, while toJson adds only
 * non-zero dimensions, into the given object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.size.SizeInfo;

import org.json.JSONObject;

public final class SizeInfoJsonAdapter implements JsonParser2 {

    private static void readFields(SizeInfo model, JSONObject json) {
        if (json == null) return;
        // Each dimension reads as 0 when its key is absent or not numeric; for example, an object
        // holding only a width gives height 0 and depth 0.
        model.width = json.optInt(StringDecoder.decode(new byte[] {}, 26));
        model.height = json.optInt(StringDecoder.decode(new byte[] {}, 160));
        model.depth = json.optInt(StringDecoder.decode(new byte[] {}, 79));
    }

    private static JSONObject writeFields(SizeInfo model, JSONObject json) {
        if (json == null) json = new JSONObject();
        // Negative sizes are still written; only a value of exactly 0 is skipped.
        if (model.width != 0) {
            JsonUtils.putValue(json, com.strings.codec.secondary.StringDecoder.decode(new byte[] {}, 46), model.width);
        }
        if (model.height != 0) {
            JsonUtils.putValue(json, com.strings.codec.secondary.StringDecoder.decode(new byte[] {}, 108), model.height);
        }
        if (model.depth != 0) {
            JsonUtils.putValue(json, com.strings.codec.secondary.StringDecoder.decode(new byte[] {}, 242), model.depth);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        readFields((SizeInfo) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return writeFields((SizeInfo) object, json);
    }
}
