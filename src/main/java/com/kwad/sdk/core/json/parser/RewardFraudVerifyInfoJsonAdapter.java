/*
 * Reads and writes an AdInfo.RewardFraudVerifyInfo made of an int advance in milliseconds and a
 * boolean switch. The advance has a decoded fallback when it is read, and it is written even when
 * it is 0. The switch is written only when it is true.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.text.decode.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.textcodec.strings.decode.TextDecoder;

import org.json.JSONObject;

public final class RewardFraudVerifyInfoJsonAdapter implements JsonParser2 {
    
    @Override
    public final void parseJson(JsonModel type, JSONObject json) {
        readRewardFraudVerifyInfo((AdInfo.RewardFraudVerifyInfo) type, json);
    }
    
    @Override
    public final JSONObject toJson(JsonModel type, JSONObject json) {
        return writeRewardFraudVerifyInfo((AdInfo.RewardFraudVerifyInfo) type, json);
    }
    
    private static void readRewardFraudVerifyInfo(AdInfo.RewardFraudVerifyInfo rewardFraudVerifyInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // When the key is missing or not numeric, optInt returns the fallback. That fallback comes
        // from parsing a decoded string with new Integer, which throws NumberFormatException if
        // the text is not an integer.
        rewardFraudVerifyInfo.fraudVerifyAdvanceMs = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 36), new Integer(TextDecoder.decode(new byte[]{}, 143)));
        // A missing or non-boolean value gives false; optBoolean also accepts the strings "true"
        // and "false" in any letter case.
        rewardFraudVerifyInfo.fraudVerifySwitch = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 162));
    }
    
    private static JSONObject writeRewardFraudVerifyInfo(AdInfo.RewardFraudVerifyInfo rewardFraudVerifyInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // The advance is written with no zero check, unlike the switch, whose absence a reader
        // covers with optBoolean's false default.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 70), rewardFraudVerifyInfo.fraudVerifyAdvanceMs);
        if (rewardFraudVerifyInfo.fraudVerifySwitch) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 190), rewardFraudVerifyInfo.fraudVerifySwitch);
        }
        return jsonObject;
    }
}
