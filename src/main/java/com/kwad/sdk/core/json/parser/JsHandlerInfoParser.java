/*
 * Reads and writes the single status int of a JsHandlerInfo through the JsonParser2 pair parseJson
 * and toJson, which only cast and delegate.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.components.core.webview.jshandler.info.JsHandlerInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsHandlerInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((JsHandlerInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((JsHandlerInfo) jsonModel, jSONObject);
    }

    private static void parseFields(JsHandlerInfo jsHandlerInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing or non-numeric status reads as 0.
        jsHandlerInfo.status = jSONObject.optInt(StringDecoder.decode(new byte[0], 1));
    }

    private static JSONObject writeFields(JsHandlerInfo jsHandlerInfo, JSONObject jSONObject) {
        // toJson can fill a caller's object or, given null, a new one, and either way returns that
        // object.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int status = jsHandlerInfo.status;
        // Status 0 is not written, so a target object passed in keeps whatever it already held
        // under that key.
        if (status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 21), status);
        }
        return jSONObject;
    }
}
