/*
 * Converts a TachikomaInfo3 holding two ints and one string to and from JSON. parseJson and toJson
 * cast the generic model and call the private helpers, which treat 0 and "" as the absent state on
 * both sides.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.encoded.strings.codec.StringCipher;
import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo3;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaInfoJsonConverter implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel object, JSONObject jSONObject) {
        fillFromJson((TachikomaInfo3)object, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jSONObject) {
        return toJson((TachikomaInfo3)object, jSONObject);
    }

    private static void fillFromJson(TachikomaInfo3 tachikomaInfo, JSONObject jSONObject) {
        // A null source leaves the existing values untouched.
        if (jSONObject == null) {
            return;
        }
        tachikomaInfo.primaryValue = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 2));
        tachikomaInfo.secondaryValue = jSONObject.optInt(StringCipher.decode(new byte[]{}, 108));
        tachikomaInfo.textValue = jSONObject.optString(StringCipher.decode(new byte[]{}, 94));
        // optString renders a JSON null as the text "null", which is reset to "" so it counts as
        // absent and is skipped by toJson.
        if (JSONObject.NULL.toString().equals(tachikomaInfo.textValue)) {
            tachikomaInfo.textValue = "";
        }
    }

    private static JSONObject toJson(TachikomaInfo3 tachikomaInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero ints are skipped, so with primaryValue 0 and secondaryValue 7 only the second value
        // is written; 0 is also the optInt default on read.
        if (tachikomaInfo.primaryValue != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 55), tachikomaInfo.primaryValue);
        }
        if (tachikomaInfo.secondaryValue != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 212), tachikomaInfo.secondaryValue);
        }
        if (tachikomaInfo.textValue != null && !tachikomaInfo.textValue.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 147), tachikomaInfo.textValue);
        }
        return jSONObject;
    }
}
