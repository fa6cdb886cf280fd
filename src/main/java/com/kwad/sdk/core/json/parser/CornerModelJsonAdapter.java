/*
 * Maps the four corner values of a video-position corner model between a JSONObject and the
 * model's double fields. parseJson and toJson cast the generic JsonModel to the corner model and
 * hand off to readFields and writeFields, so passing any other model type raises
 * ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler.VideoPosition;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CornerModelJsonAdapter implements JsonParser2 {

    private static void readFields(VideoPosition.KSAdJSCornerModel model, JSONObject json) {
        // A null input leaves the model untouched, so its earlier values survive.
        if (json == null) return;
        // optDouble yields NaN for an absent or non-numeric key, so a missing corner becomes NaN
        // rather than 0.
        model.topLeft = json.optDouble(com.strings.codec.secondary.StringDecoder.decode(new byte[] {}, 105));
        model.topRight = json.optDouble(com.strings.codec.secondary.StringDecoder.decode(new byte[] {}, 125));
        model.bottomRight = json.optDouble(com.strings.codec.secondary.StringDecoder.decode(new byte[] {}, 19));
        model.bottomLeft = json.optDouble(com.strings.codec.secondary.StringDecoder.decode(new byte[] {}, 167));
    }

    private static JSONObject writeFields(VideoPosition.KSAdJSCornerModel model, JSONObject json) {
        if (json == null) json = new JSONObject();
        // Only non-zero corners are written; NaN is not equal to 0.0, so a corner read as NaN
        // passes this test and is handed to putValue.
        if (model.topLeft != 0.0) {
            JsonUtils.putValue(json, com.strings.codec.secondary.StringDecoder.decode(new byte[] {}, 20), model.topLeft);
        }
        if (model.topRight != 0.0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[] {}, 231), model.topRight);
        }
        if (model.bottomRight != 0.0) {
            JsonUtils.putValue(json, com.strings.codec.secondary.StringDecoder.decode(new byte[] {}, 112), model.bottomRight);
        }
        if (model.bottomLeft != 0.0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[] {}, 21), model.bottomLeft);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        readFields((VideoPosition.KSAdJSCornerModel) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return writeFields((VideoPosition.KSAdJSCornerModel) object, json);
    }
}
