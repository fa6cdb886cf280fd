/*
 * Converts the four string fields of a WebViewResponseDetail to and from a JSONObject. parseJson
 * reads each field with optString and turns a JSON null into the empty string. toJson writes each
 * field only when it holds text, into the supplied object or a new one. Because missing keys read
 * as "" and "" is never written, an empty field and an absent key are handled the same way.
 */
package com.kwad.sdk.core.json.parser;

import app.guard.strings.codec.runtime.StringDecoder;

import com.guard.strings.codec.ByteStringDecoder;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.webview.offline.model.WebViewResponseDetail;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewStringParamsParser implements JsonParser2<WebViewResponseDetail> {
    @Override
    public final void parseJson(WebViewResponseDetail webViewResponseDetail, JSONObject json) {
        WebViewResponseDetail detail = webViewResponseDetail;
        // With a null source none of the four fields changes.
        if (json != null) {
            detail.primaryValue = json.optString(ByteStringDecoder.decode(new byte[0], 58));
            // Each field gets the same null check, and a stored string that is literally "null"
            // also becomes "".
            if (JSONObject.NULL.toString().equals(detail.primaryValue)) {
                detail.primaryValue = "";
            }
            detail.secondaryValue = json.optString(ByteStringDecoder.decode(new byte[0], 202));
            if (JSONObject.NULL.toString().equals(detail.secondaryValue)) {
                detail.secondaryValue = "";
            }
            detail.tertiaryValue = json.optString(StringDecoder.decode(new byte[0], 89));
            if (JSONObject.NULL.toString().equals(detail.tertiaryValue)) {
                detail.tertiaryValue = "";
            }
            detail.quaternaryValue = json.optString(ByteStringDecoder.decode(new byte[0], 96));
            if (JSONObject.NULL.toString().equals(detail.quaternaryValue)) {
                detail.quaternaryValue = "";
            }
        }
    }

    @Override
    public final JSONObject toJson(WebViewResponseDetail webViewResponseDetail, JSONObject json) {
        WebViewResponseDetail detail = webViewResponseDetail;
        if (json == null) {
            json = new JSONObject();
        }
        // The four checks are independent, so a detail with only secondaryValue set gives a
        // one-key object.
        if (detail.primaryValue != null && !detail.primaryValue.equals("")) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[0], 30), detail.primaryValue);
        }
        if (detail.secondaryValue != null && !detail.secondaryValue.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 6), detail.secondaryValue);
        }
        if (detail.tertiaryValue != null && !detail.tertiaryValue.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 112), detail.tertiaryValue);
        }
        if (detail.quaternaryValue != null && !detail.quaternaryValue.equals("")) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[0], 211), detail.quaternaryValue);
        }
        // The result is an empty JSONObject when all four fields are null or empty and no object
        // was passed in.
        return json;
    }
}
