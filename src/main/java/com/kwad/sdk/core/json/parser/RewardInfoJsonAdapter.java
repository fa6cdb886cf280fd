/*
 * Reads and writes the two numeric fields of a RewardInfo, a long and an int, through the
 * JsonParser2 interface. The public methods cast the model and delegate to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.primary.impl.StringDecoder;

import com.alvotec.strings.secondary.SecondaryStringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Source Class: {@link com.kwad.components.ad.reward.model.RewardInfo}
 */
public final class RewardInfoJsonAdapter implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseJson((com.kwad.components.ad.reward.model.RewardInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((com.kwad.components.ad.reward.model.RewardInfo) jsonModel, jsonObject);
    }

    private static void parseJson(com.kwad.components.ad.reward.model.RewardInfo rewardInfo, JSONObject jsonObject) {
        // A null source returns early and leaves both fields unchanged.
        if (jsonObject == null) {
            return;
        }
        // optLong and optInt return 0 for missing or non-numeric values.
        rewardInfo.rewardTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 111));
        rewardInfo.rewardType = jsonObject.optInt(SecondaryStringDecoder.decode(new byte[]{}, 5));
    }

    private static JSONObject toJson(com.kwad.components.ad.reward.model.RewardInfo rewardInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A zero field is not written: a rewardTime of 0 is left out, while 30000 is put.
        if (rewardInfo.rewardTime != 0L) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 243), rewardInfo.rewardTime);
        }
        if (rewardInfo.rewardType != 0) {
            JsonUtils.putValue(jsonObject, SecondaryStringDecoder.decode(new byte[]{}, 76), rewardInfo.rewardType);
        }
        return jsonObject;
    }
}
