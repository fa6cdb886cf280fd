/*
 * Maps a FraudVerifyJsHandler.FraudData to and from a JSONObject by nesting its one fraudInfo
 * model. parseJson and toJson cast and delegate; the nested object is parsed by its own parseJson
 * and written through JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.components.ad.reward.jsbridge.FraudVerifyJsHandler;
import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.KeyDecoder;

import org.json.JSONObject;

public final class RewardFraudInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((FraudVerifyJsHandler.FraudData) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((FraudVerifyJsHandler.FraudData) jsonModel, jSONObject);
    }

    private static void parseFields(FraudVerifyJsHandler.FraudData fraudData, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A new FraudDataInfo is made on every parse with a non-null source, even when the nested
        // key is missing, so fraudInfo is non-null afterwards.
        fraudData.fraudInfo = new RewardFraudVerifyRespInfo.FraudDataInfo();
        fraudData.fraudInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[0], 239)));
    }

    private static JSONObject writeFields(FraudVerifyJsHandler.FraudData fraudData, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The nested model is passed on with no null check, unlike the scalar fields in the other
        // parsers.
        JsonUtils.putModel(jSONObject, KeyDecoder.decode(new byte[0], 137), fraudData.fraudInfo);
        return jSONObject;
    }
}
