/*
 * Reads and writes the status, materialType, materialUrl and costTime fields of a
 * DrawMaterialInfo. It uses the same cast-and-delegate shape as the other JsonParser2
 * implementations here. parseFromJson overwrites each field it handles from opt* lookups. toJson
 * adds a key only for a non-zero number or a non-empty string, into the supplied object or a new
 * one.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.alvotec.text.util.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class DrawMaterialInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseFromJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFromJson((com.kwad.components.ad.draw.model.DrawMaterialInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((com.kwad.components.ad.draw.model.DrawMaterialInfo) jsonModel, jSONObject);
    }

    /**
     * Does nothing for a null object. If a key is missing, its field is reset to 0, 0L or the
     * empty string.
     */
    private static void parseFromJson(com.kwad.components.ad.draw.model.DrawMaterialInfo dVar, JSONObject jSONObject) {
        if (jSONObject != null) {
            dVar.status = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 124));
            dVar.materialType = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 154));
            dVar.materialUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 168));
            // Clears the "null" text that optString returns for a JSON null value, so the model
            // holds the empty string instead.
            if (JSONObject.NULL.toString().equals(dVar.materialUrl)) {
                dVar.materialUrl = "";
            }
            dVar.costTime = jSONObject.optLong(TextDecoder.decode(new byte[]{}, 189));
        }
    }

    private static JSONObject toJson(com.kwad.components.ad.draw.model.DrawMaterialInfo dVar, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (dVar.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 204), dVar.status);
        }
        if (dVar.materialType != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 12), dVar.materialType);
        }
        String str = dVar.materialUrl;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 229), dVar.materialUrl);
        }
        // costTime is a long, so the comparison is against 0L. A negative cost is non-zero and is
        // still written.
        if (dVar.costTime != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 141), dVar.costTime);
        }
        return jSONObject;
    }
}
