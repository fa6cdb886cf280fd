/*
 * Converts the cardShowPlayCount and cardType integers of an AdMatrixInfo.EndCardInfo between the
 * model and a JSONObject. Parsing overwrites both from optInt, and writing skips either one when
 * it is zero.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.alvotec.text.util.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class EndCardInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseFromJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFromJson((AdMatrixInfo.EndCardInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdMatrixInfo.EndCardInfo) jsonModel, jSONObject);
    }

    /**
     * A null object leaves both fields as they were. A present object with a missing key sets that
     * field to 0.
     */
    private static void parseFromJson(AdMatrixInfo.EndCardInfo endCardInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            endCardInfo.cardShowPlayCount = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 74));
            endCardInfo.cardType = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 159));
        }
    }

    private static JSONObject toJson(AdMatrixInfo.EndCardInfo endCardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero is treated as unset: a count of 0 writes no key, while a count of 2 writes 2.
        if (endCardInfo.cardShowPlayCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 47), endCardInfo.cardShowPlayCount);
        }
        if (endCardInfo.cardType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 128), endCardInfo.cardType);
        }
        return jSONObject;
    }
}
