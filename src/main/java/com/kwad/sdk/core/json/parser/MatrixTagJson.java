/*
 * Maps AdMatrixInfo.MatrixTag to and from JSON, using an int style id, a string type and a boolean
 * hide flag. Reading assigns all three fields from the object. Writing omits any field that still
 * holds its default: 0, null or empty, or false.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.app.text.codec.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class MatrixTagJson implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((AdMatrixInfo.MatrixTag) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdMatrixInfo.MatrixTag) model, json);
    }

    private static void readFields(AdMatrixInfo.MatrixTag matrixTag, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt and optBoolean fall back to 0 and false when a key is missing or holds a value of
        // an incompatible type.
        matrixTag.styleId = json.optInt(StringDecoder.decode(new byte[]{}, 17));
        matrixTag.type = json.optString(TextDecoder.decode(new byte[]{}, 33));
        // A JSON null for type arrives as the text "null", and it is stored as "" instead.
        if (JSONObject.NULL.toString().equals(matrixTag.type)) {
            matrixTag.type = "";
        }
        matrixTag.isHide = json.optBoolean(TextDecoder.decode(new byte[]{}, 201));
    }

    private static JSONObject writeFields(AdMatrixInfo.MatrixTag matrixTag, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (matrixTag.styleId != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 12), matrixTag.styleId);
        }
        if (matrixTag.type != null && !matrixTag.type.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 168), matrixTag.type);
        }
        // Only a true flag is written. False is left out because reading the missing key yields
        // false anyway.
        if (matrixTag.isHide) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 146), matrixTag.isHide);
        }
        return json;
    }
}
