/*
 * Serialises the single nested slide block of an AdMatrixInfo.DynamicAdStyleInfo. The block's own
 * fields are left to SlideInfo's parseJson on input and to JsonUtils.putModel on output.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.alvotec.text.util.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class DynamicAdStyleJsonParser implements JsonParser2 {
    @Override
    public final void parseFromJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFromJson((AdMatrixInfo.DynamicAdStyleInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdMatrixInfo.DynamicAdStyleInfo) jsonModel, jSONObject);
    }

    private static void parseFromJson(AdMatrixInfo.DynamicAdStyleInfo dynamicAdStyleInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            // A fresh SlideInfo replaces any previous one before parsing, so no values carry over.
            // optJSONObject gives null when the key is absent or not an object, and that null is
            // passed straight to parseJson.
            dynamicAdStyleInfo.slideInfo = new AdMatrixInfo.SlideInfo();
            dynamicAdStyleInfo.slideInfo.parseJson(jSONObject.optJSONObject(TextDecoder.decode(new byte[]{}, 47)));
        }
    }

    private static JSONObject toJson(AdMatrixInfo.DynamicAdStyleInfo dynamicAdStyleInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Unlike the scalar fields in the sibling parsers, this write has no guard, so putModel is
        // called even when slideInfo is null.
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 19), dynamicAdStyleInfo.slideInfo);
        return jSONObject;
    }
}
