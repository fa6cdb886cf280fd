/*
 * Converts a WebViewPageDetail rectangle, with double coordinates x and y and integer width and
 * height, to and from a JSONObject; parseJson and toJson cast the model and hand off to private
 * static helpers. Each field is written only when it differs from zero.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.runtime.decoder.StringDecoder;

import com.alvotec.strings.text.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.webview.handler.model.WebViewPageDetail;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewRectParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel,
                                JSONObject jSONObject) {
        readFields((WebViewPageDetail) jsonModel,
                jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel,
                                   JSONObject jSONObject) {
        return writeFields((WebViewPageDetail) jsonModel,
                jSONObject);
    }

    private static void readFields(WebViewPageDetail webViewPageDetail,
                                   JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }

        // optDouble gives NaN, not 0, when the key is missing or its value is not numeric.
        webViewPageDetail.x = jSONObject.optDouble(TextDecoder.decode(new byte[]{}, 246));

        webViewPageDetail.y = jSONObject.optDouble(StringDecoder.decode(new byte[]{}, 42));

        // optInt on 12.9 gives 12, so fractional sizes lose their fraction.
        webViewPageDetail.width = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 177));

        webViewPageDetail.height = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 137));

    }

    private static JSONObject writeFields(WebViewPageDetail webViewPageDetail,
                                          JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // NaN never equals 0, so a NaN coordinate passes this check and is handed to putValue.
        if (webViewPageDetail.x != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 98), webViewPageDetail.x);
        }

        if (webViewPageDetail.y != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 196), webViewPageDetail.y);
        }

        // Zero sizes are left out and come back as 0 from optInt.
        if (webViewPageDetail.width != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 16), webViewPageDetail.width);
        }

        if (webViewPageDetail.height != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 195), webViewPageDetail.height);
        }

        return jSONObject;
    }
}
