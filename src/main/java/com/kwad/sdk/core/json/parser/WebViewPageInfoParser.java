/*
 * Converts a WebViewConfigModel, made of an error code, an error message and a nested
 * WebViewPageDetail, to and from a JSONObject for the JsonParser2 interface. The nested detail is
 * handled by delegation. Parsing builds a new WebViewPageDetail and lets its own parseJson read
 * the sub-object. Writing hands the detail to JsonUtils.putModel under its own key.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.runtime.decoder.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.webview.handler.model.WebViewConfigModel;
import com.kwad.sdk.core.webview.handler.model.WebViewPageDetail;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.text.TextDecoder;

import org.json.JSONObject;

public final class WebViewPageInfoParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseWebViewPageInfo((WebViewConfigModel) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject ret) {
        return toWebViewPageJson((WebViewConfigModel) jsonModel, ret);
    }

    private static void parseWebViewPageInfo(WebViewConfigModel model, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        model.errorCode = jsonObject.optInt(StringDecoder.decode( new byte[]{}, 115));
        // optString returns a JSON null as "null", and the check below resets it to "".
        model.errorMsg = jsonObject.optString(TextDecoder.decode( new byte[]{}, 147));
        if (JSONObject.NULL.toString().equals(model.errorMsg)) {
            model.errorMsg = "";
        }
        // pageDetail is replaced with a new instance on every parse, even when the sub-object is
        // missing and optJSONObject returns null, so any earlier detail is dropped.
        model.pageDetail = new WebViewPageDetail();
        model.pageDetail.parseJson(jsonObject.optJSONObject(StringDecoder.decode( new byte[]{}, 213)));
    }

    private static JSONObject toWebViewPageJson(WebViewConfigModel model, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (model.errorCode != 0) {
            JsonUtils.putValue(jsonObject, TextDecoder.decode( new byte[]{}, 130), model.errorCode);
        }
        if (model.errorMsg != null && !model.errorMsg.equals("")) {
            JsonUtils.putValue(jsonObject, TextDecoder.decode( new byte[]{}, 124), model.errorMsg);
        }
        // Unlike the fields above, the nested model is not guarded here, so any handling of a null
        // pageDetail is left to putModel.
        JsonUtils.putModel(jsonObject, StringDecoder.decode( new byte[]{}, 141), model.pageDetail);
        return jsonObject;
    }
}
