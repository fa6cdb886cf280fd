/*
 * Maps an AdLogResult's integer code and string message to and from a JSONObject. parseJson and
 * toJson only cast the generic model and pass it to readFields or writeFields, so a model of any
 * other type fails with a ClassCastException at the cast.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.adlog.AdLogModel;
import com.kwad.sdk.utils.JsonHelper;
import com.guard.text.codec.TextDecoder;

import org.json.JSONObject;

public final class AdLogResultParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdLogModel.AdLogResult) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdLogModel.AdLogResult) jsonModel, jSONObject);
    }

    private static void readFields(AdLogModel.AdLogResult adLogResult, JSONObject jSONObject) {
        if (jSONObject != null) {
            // optInt gives 0 when the key is missing or not numeric, so a missing code and a code
            // of zero read the same.
            adLogResult.code = jSONObject.optInt(TextDecoder.decode(new byte[0], 249));
            adLogResult.msg = jSONObject.optString(TextDecoder.decode(new byte[0], 28));
            // a JSON null comes back as the text "null"; store it as empty
            if (JSONObject.NULL.toString().equals(adLogResult.msg)) {
                adLogResult.msg = "";
            }
        }
    }

    private static JSONObject writeFields(AdLogModel.AdLogResult adLogResult, JSONObject jSONObject) {
        JSONObject jSONObject2;
        // With no target object a new one is made; otherwise the fields are added to the caller's
        // object, and that same instance is returned.
        if (jSONObject != null) {
            jSONObject2 = jSONObject;
        } else {
            jSONObject2 = new JSONObject();
        }
        int i = adLogResult.code;
        // A code of 0 is left out, which is the same value optInt returns for a missing key.
        if (i != 0) {
            JsonHelper.putValue(jSONObject2, TextDecoder.decode(new byte[0], 170), i);
        }
        String str = adLogResult.msg;
        if (!(str == null || str.equals(""))) {
            JsonHelper.putValue(jSONObject2, TextDecoder.decode(new byte[0], 71), adLogResult.msg);
        }
        return jSONObject2;
    }
}
