/*
 * Reads and writes the boolean enabled flag of ResultJsHandler.ResultData as JSON for JsonParser2.
 * It casts the model in readJson and writeJson and delegates to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.text.internal.impl.StringDecoder;

import com.kwad.components.ad.reward.jsbridge.ResultJsHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ExpandTaskInfoParser implements JsonParser2 {
    @Override
    public final void readJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((ResultJsHandler.ResultData) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((ResultJsHandler.ResultData) jsonModel, jSONObject);
    }

    private static void readFields(ResultJsHandler.ResultData resultData, JSONObject jSONObject) {
        // A null source leaves enabled at its current value.
        if (jSONObject == null) {
            return;
        }
        // optBoolean returns false when the key is missing or its value is not a boolean.
        resultData.enabled = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 130));
    }

    private static JSONObject writeFields(ResultJsHandler.ResultData resultData, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only true is written. False is omitted, and a reader using optBoolean gets false back
        // from the missing key.
        if (resultData.enabled) {
            JsonUtils.putValue(jSONObject, com.util.strings.codec.StringDecoder.decode(new byte[]{}, 246), resultData.enabled);
        }
        return jSONObject;
    }
}
