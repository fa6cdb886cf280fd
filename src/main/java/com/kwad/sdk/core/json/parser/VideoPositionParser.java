/*
 * Serializes the placement of a web card's video to and from JSON: four doubles and five ints
 * describing margins, size and border radius. parseJson and toJson cast the model and pass it to
 * static helpers. The reader fills fields in place, and the writer skips each field still at zero.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.runtime.core.StringDecoder;

import com.alvotec.strings.alt.AltStringDecoder;
import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class VideoPositionParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readPosition((WebCardVideoPositionHandler.VideoPosition) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writePosition((WebCardVideoPositionHandler.VideoPosition) jsonModel, jSONObject);
    }

    private static void readPosition(WebCardVideoPositionHandler.VideoPosition videoPosition, JSONObject jSONObject) {
        // A null object leaves all nine fields as they were.
        if (jSONObject == null) {
            return;
        }
        // optDouble returns NaN, not 0, for a missing or non-numeric key. So these four fields can
        // end up NaN, while the int fields below fall back to 0.
        videoPosition.leftMarginRation = jSONObject.optDouble(StringDecoder.decode(new byte[]{}, 245));
        videoPosition.topMarginRation = jSONObject.optDouble(StringDecoder.decode(new byte[]{}, 145));
        videoPosition.widthRation = jSONObject.optDouble(StringDecoder.decode(new byte[]{}, 22));
        videoPosition.heightWidthRation = jSONObject.optDouble(StringDecoder.decode(new byte[]{}, 177));
        // optInt truncates a fractional JSON number, so 12.7 is read as 12.
        videoPosition.leftMargin = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 1));
        videoPosition.topMargin = jSONObject.optInt(AltStringDecoder.decode(new byte[]{}, 92));
        videoPosition.width = jSONObject.optInt(AltStringDecoder.decode(new byte[]{}, 240));
        videoPosition.height = jSONObject.optInt(AltStringDecoder.decode(new byte[]{}, 249));
        videoPosition.borderRadius = jSONObject.optInt(AltStringDecoder.decode(new byte[]{}, 22));
    }

    private static JSONObject writePosition(WebCardVideoPositionHandler.VideoPosition videoPosition, JSONObject jSONObject) {
        // The caller's object is reused when given, so its existing entries stay alongside the
        // ones added here.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Doubles are compared against exactly 0.0. A NaN field passes this test because NaN !=
        // 0.0 is true, while -0.0 equals 0.0 and is skipped.
        if (videoPosition.leftMarginRation != 0.0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 211), videoPosition.leftMarginRation);
        }
        if (videoPosition.topMarginRation != 0.0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 65), videoPosition.topMarginRation);
        }
        if (videoPosition.widthRation != 0.0) {
            JsonUtils.putValue(jSONObject, AltStringDecoder.decode(new byte[]{}, 96), videoPosition.widthRation);
        }
        if (videoPosition.heightWidthRation != 0.0) {
            JsonUtils.putValue(jSONObject, AltStringDecoder.decode(new byte[]{}, 157), videoPosition.heightWidthRation);
        }
        // The int fields follow the same rule: a zero margin, size or radius produces no entry.
        if (videoPosition.leftMargin != 0) {
            JsonUtils.putValue(jSONObject, AltStringDecoder.decode(new byte[]{}, 240), videoPosition.leftMargin);
        }
        if (videoPosition.topMargin != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 2), videoPosition.topMargin);
        }
        if (videoPosition.width != 0) {
            JsonUtils.putValue(jSONObject, AltStringDecoder.decode(new byte[]{}, 15), videoPosition.width);
        }
        if (videoPosition.height != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 77), videoPosition.height);
        }
        if (videoPosition.borderRadius != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 9), videoPosition.borderRadius);
        }
        return jSONObject;
    }
}
