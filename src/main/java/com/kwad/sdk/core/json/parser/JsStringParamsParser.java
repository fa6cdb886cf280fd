/*
 * Moves the single string value of JsonValueHandler.JsonValueModel between the model and a
 * JSONObject via parseJson and toJson, which cast the model and delegate to private static
 * helpers. Reading maps a missing key or a JSON null to "", and writing leaves out null or empty
 * values.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.runtime.decoder.StringDecoder;

import com.kwad.components.core.webview.jshandler.handlers.JsonValueHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsStringParamsParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel,
                                JSONObject jSONObject) {
        readFields((JsonValueHandler.JsonValueModel) jsonModel,
                jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel,
                                   JSONObject jSONObject) {
        return writeFields((JsonValueHandler.JsonValueModel) jsonModel,
                jSONObject);
    }

    private static void readFields(JsonValueHandler.JsonValueModel jsonValueModel,
                                   JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }

        // optString turns non-string values into text, for example the number 5 becomes "5".
        jsonValueModel.value = jSONObject.optString(StringDecoder.decode(new byte[]{}, 54));
        if (JSONObject.NULL.toString()
                .equals(jsonValueModel.value)) {
            jsonValueModel.value = "";
        }

    }

    private static JSONObject writeFields(JsonValueHandler.JsonValueModel jsonValueModel,
                                          JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Both null and "" are skipped, and either one reads back as "".
        if (jsonValueModel.value != null && !jsonValueModel.value.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 21), jsonValueModel.value);
        }

        return jSONObject;
    }
}
