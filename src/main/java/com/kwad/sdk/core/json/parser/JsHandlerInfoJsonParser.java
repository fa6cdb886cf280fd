/*
 * Converts a JS handler descriptor to and from org.json objects: an enabled flag, a name, an
 * integer code and a nested WebViewConfigModel. Parsing fills the scalars with optBoolean,
 * optString and optInt defaults, then creates a fresh nested config and passes it its sub-object.
 * Writing skips default scalars but always delegates the nested config to JsonUtils.putJsonModel.
 * The public methods cast the generic JsonModel to JsHandlerInfo.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.components.core.webview.jshandler.JsInfoHandler.JsHandlerInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.webview.handler.model.WebViewConfigModel;
import com.kwad.sdk.utils.JsonUtils;
import com.support.strings.codec.TextDecoder;

import org.json.JSONObject;

public final class JsHandlerInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJsHandlerInfo((JsHandlerInfo) jsonModel, jSONObject);
    }

    private static void parseJsHandlerInfo(JsHandlerInfo jsHandlerInfo, JSONObject jSONObject) {
        // A null JSON object leaves the existing field values in place.
        if (jSONObject == null) {
            return;
        }
        // optBoolean yields false when the key is absent or its value is neither a boolean nor a
        // string that reads as true.
        jsHandlerInfo.enabled = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 250));
        jsHandlerInfo.name = jSONObject.optString(TextDecoder.decode(new byte[]{}, 6));
        // An explicit JSON null comes back from optString as "null" and is stored as "" instead.
        if (JSONObject.NULL.toString().equals(jsHandlerInfo.name)) {
            jsHandlerInfo.name = "";
        }
        jsHandlerInfo.code = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 227));
        // A new WebViewConfigModel is assigned even when the sub-object is missing. The field is
        // thus never null after parsing, and the null case is left to the model's own parseJson.
        jsHandlerInfo.webViewConfig = new WebViewConfigModel();
        jsHandlerInfo.webViewConfig.parseJson(jSONObject.optJSONObject(TextDecoder.decode(new byte[]{}, 203)));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsHandlerInfoJson((JsHandlerInfo) jsonModel, jSONObject);
    }

    private static JSONObject toJsHandlerInfoJson(JsHandlerInfo jsHandlerInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only true is written. False is omitted, and parsing reads a missing key back as false.
        if (jsHandlerInfo.enabled) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 167), jsHandlerInfo.enabled);
        }
        String str = jsHandlerInfo.name;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 212), jsHandlerInfo.name);
        }
        if (jsHandlerInfo.code != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 193), jsHandlerInfo.code);
        }
        // The nested config is written unconditionally, and any null handling is left to
        // JsonUtils.putJsonModel.
        JsonUtils.putJsonModel(jSONObject, TextDecoder.decode(new byte[]{}, 185), jsHandlerInfo.webViewConfig);
        return jSONObject;
    }
}
