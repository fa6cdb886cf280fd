/*
 * Converts a RewardFraudVerifyRespInfo.FraudDataInfo, a boolean fraud flag plus an int code,
 * between its fields and a JSONObject. The public JsonParser2 methods cast the model and delegate
 * to readJson and writeJson. writeJson omits false and 0, the same values optBoolean and optInt
 * return for a missing key, so reading back what was written restores both fields.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.text.strings.decode.StringDecoder;
import com.app.text.codec.TextDecoder;

import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class FraudDataInfoParser implements JsonParser2 {
    /**
     * A model of another type fails the cast with ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readJson((RewardFraudVerifyRespInfo.FraudDataInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeJson((RewardFraudVerifyRespInfo.FraudDataInfo) model, json);
    }

    private static void readJson(RewardFraudVerifyRespInfo.FraudDataInfo fraudDataInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean accepts a JSON boolean or the strings "true" and "false" in any case;
        // anything else gives false.
        fraudDataInfo.fraud = json.optBoolean(TextDecoder.decode(new byte[]{}, 65));
        fraudDataInfo.code = json.optInt(StringDecoder.decode(new byte[]{}, 5));
    }

    private static JSONObject writeJson(RewardFraudVerifyRespInfo.FraudDataInfo fraudDataInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only true is written, since false is what a read returns when the key is absent.
        if (fraudDataInfo.fraud) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 208), fraudDataInfo.fraud);
        }
        if (fraudDataInfo.code != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 107), fraudDataInfo.code);
        }
        return json;
    }
}
