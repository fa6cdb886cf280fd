/*
 * Maps an AdMatrixInfo.NeoVideoInfo to and from JSON. Its only shown state is a nested
 * AdInteractionInfo, which reads itself through parseJson and is written through
 * JsonUtils.putModel. The public methods cast the model to NeoVideoInfo before delegating.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.text.strings.primary.StringDecoder;

import com.alvotec.strings.secondary.SecondaryStringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NeoVideoInfoJsonParser implements JsonParser2 {
    @Override
    public final void readFromJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFromJson((AdMatrixInfo.NeoVideoInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject writeToJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeToJson((AdMatrixInfo.NeoVideoInfo) jsonModel, jsonObject);
    }

    private static void readFromJson(AdMatrixInfo.NeoVideoInfo neoVideoInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Every non-null read creates a new AdInteractionInfo and drops any earlier one.
        // optJSONObject returns null when the key is missing or not an object, and how parseJson
        // treats that null is up to AdInteractionInfo.
        neoVideoInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        neoVideoInfo.interactionInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 240)));
    }

    private static JSONObject writeToJson(AdMatrixInfo.NeoVideoInfo neoVideoInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // No emptiness check is made here, unlike the scalar parsers. Whether a null
        // interactionInfo is skipped depends on putModel.
        JsonUtils.putModel(jsonObject, SecondaryStringDecoder.decode(new byte[]{}, 11), neoVideoInfo.interactionInfo);
        return jsonObject;
    }
}
