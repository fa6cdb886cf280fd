/*
 * Reads and writes the single result string of a StatusResult. The model is cast on entry, so any
 * other type fails with a ClassCastException. A missing key or a JSON null reads as an empty
 * string.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.status.RewardStateJsHandler.StatusResult;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonHelper;
import com.guard.text.codec.TextDecoder;

import org.json.JSONObject;

public final class RewardInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((StatusResult) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((StatusResult) jsonModel, jSONObject);
    }

    private static void readFields(StatusResult statusResult, JSONObject jSONObject) {
        // A null object leaves result as it was.
        if (jSONObject != null) {
            statusResult.result = jSONObject.optString(TextDecoder.decode(new byte[0], 126));
            // a JSON null comes back as the text "null"; store it as empty
            if (JSONObject.NULL.toString().equals(statusResult.result)) {
                statusResult.result = "";
            }
        }
    }

    private static JSONObject writeFields(StatusResult statusResult, JSONObject jSONObject) {
        JSONObject jSONObject2;
        // Fields go into the caller's object when one is given, and that object is returned;
        // otherwise a new one is made.
        if (jSONObject != null) {
            jSONObject2 = jSONObject;
        } else {
            jSONObject2 = new JSONObject();
        }
        String str = statusResult.result;
        // A null or empty result adds nothing, so a new output object would stay empty.
        if (!(str == null || str.equals(""))) {
            JsonHelper.putValue(jSONObject2, TextDecoder.decode(new byte[0], 229), statusResult.result);
        }
        return jSONObject2;
    }
}
