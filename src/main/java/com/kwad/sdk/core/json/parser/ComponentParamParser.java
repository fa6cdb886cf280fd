/*
 * Converts the two long fields of an AdMatrixInfo.ComponentParam, pageId and endPageId, between
 * the model and a JSONObject for JsonParser2. readJson and writeJson cast the model and delegate
 * to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.text.internal.impl.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ComponentParamParser implements JsonParser2 {
    @Override
    public final void readJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdMatrixInfo.ComponentParam) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdMatrixInfo.ComponentParam) jsonModel, jSONObject);
    }

    private static void readFields(AdMatrixInfo.ComponentParam componentParam, JSONObject jSONObject) {
        // Without a source object the fields are left untouched.
        if (jSONObject == null) {
            return;
        }
        // optLong gives 0 for a missing or non-numeric entry.
        componentParam.pageId = jSONObject.optLong(com.util.strings.codec.StringDecoder.decode(new byte[]{}, 78));
        componentParam.endPageId = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 229));
    }

    private static JSONObject writeFields(AdMatrixInfo.ComponentParam componentParam, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        long j = componentParam.pageId;
        // A pageId of 0 is skipped, so only ids that are set appear in the output; pageId 0 with
        // endPageId 5 yields a single entry.
        if (j != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 56), j);
        }
        long j2 = componentParam.endPageId;
        if (j2 != 0) {
            JsonUtils.putValue(jSONObject, com.util.strings.codec.StringDecoder.decode(new byte[]{}, 228), j2);
        }
        return jSONObject;
    }
}
