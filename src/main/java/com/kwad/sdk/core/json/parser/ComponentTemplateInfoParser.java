/*
 * Serializes and deserializes the single pageId field of AdMatrixInfo.ComponentTemplateInfo for
 * JsonParser2. Both interface methods cast the model and delegate to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.text.internal.impl.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ComponentTemplateInfoParser implements JsonParser2 {
    @Override
    public final void readJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Passing a JsonModel of any other type makes this cast throw ClassCastException.
        readFields((AdMatrixInfo.ComponentTemplateInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdMatrixInfo.ComponentTemplateInfo) jsonModel, jSONObject);
    }

    private static void readFields(AdMatrixInfo.ComponentTemplateInfo componentTemplateInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // When the key is absent, optLong returns 0, which is also the value writeFields treats as
        // unset.
        componentTemplateInfo.pageId = jSONObject.optLong(com.util.strings.codec.StringDecoder.decode(new byte[]{}, 6));
    }

    private static JSONObject writeFields(AdMatrixInfo.ComponentTemplateInfo componentTemplateInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        long j = componentTemplateInfo.pageId;
        // Only a nonzero pageId is written, so writing a default object returns the target with no
        // entry added.
        if (j != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 144), j);
        }
        return jSONObject;
    }
}
