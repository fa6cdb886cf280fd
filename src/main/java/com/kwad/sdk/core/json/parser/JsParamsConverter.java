/*
 * Converts SaveFileParams to and from JSON through its single string field, payload. parseJson and
 * toJson cast the model and delegate to static helpers. A null source leaves payload unchanged,
 * and a missing key or JSON null yields "". toJson writes the key only when payload is non-empty,
 * creating a new object if none is given.
 */
package com.kwad.sdk.core.json.parser;

import com.alvotec.strings.text.TextDecoder;
import com.kwad.components.core.webview.jshandler.handlers.SaveFileHandler.SaveFileParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsParamsConverter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((SaveFileParams) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((SaveFileParams) jsonModel, jSONObject);
    }

    private static void readFields(SaveFileParams saveFileParams, JSONObject jSONObject) {
        if (jSONObject != null) {
            saveFileParams.payload = jSONObject.optString(TextDecoder.decode(new byte[]{}, 32));
            // Undo optString's rendering of a JSON null as the text "null".
            if (JSONObject.NULL.toString().equals(saveFileParams.payload)) {
                saveFileParams.payload = "";
            }
        }
    }

    private static JSONObject writeFields(SaveFileParams saveFileParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (!(saveFileParams.payload == null || saveFileParams.payload.equals(""))) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 82), saveFileParams.payload);
        }
        return jSONObject;
    }
}
