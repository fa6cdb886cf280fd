/*
 * Serialises a RewardCheckMonitorInfo made of four int fields (checkType, requestStatus, code,
 * enviType) and three long fields (creativeId, dataLoadInterval, posId). Parsing casts the model
 * and reads each field with a default of 0 when it is absent or not numeric. Writing emits only
 * the nonzero fields into the passed object, or into a new one when none is given. Each key is
 * produced at the moment of use by StringDecoder or TextDecoder.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.text.decode.StringDecoder;

import com.kwad.components.ad.reward.check.RewardCheckMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.textcodec.strings.decode.TextDecoder;

import org.json.JSONObject;

public final class RewardCheckMonitorInfoJsonAdapter implements JsonParser2 {
    
    @Override
    public final void parseJson(JsonModel type, JSONObject json) {
        readRewardCheckMonitorInfo((RewardCheckMonitorInfo) type, json);
    }
    
    @Override
    public final JSONObject toJson(JsonModel type, JSONObject json) {
        return writeRewardCheckMonitorInfo((RewardCheckMonitorInfo) type, json);
    }
    
    /**
     * Every field is overwritten when the object is non-null, so values from an earlier parse do
     * not linger; a null object leaves all fields as they were.
     */
    private static void readRewardCheckMonitorInfo(RewardCheckMonitorInfo rewardCheckMonitorInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt coerces numeric strings and doubles, truncating a double, and returns 0 for
        // anything else.
        rewardCheckMonitorInfo.checkType = jsonObject.optInt(TextDecoder.decode(new byte[]{}, 2));
        rewardCheckMonitorInfo.requestStatus = jsonObject.optInt(TextDecoder.decode(new byte[]{}, 153));
        rewardCheckMonitorInfo.code = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 22));
        // These three are read with optLong, so values beyond the int range are kept intact.
        rewardCheckMonitorInfo.creativeId = jsonObject.optLong(TextDecoder.decode(new byte[]{}, 255));
        rewardCheckMonitorInfo.dataLoadInterval = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 253));
        rewardCheckMonitorInfo.posId = jsonObject.optLong(TextDecoder.decode(new byte[]{}, 49));
        rewardCheckMonitorInfo.enviType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 240));
    }
    
    /**
     * Zero counts as unset here: code 0 with posId 7 gives an object holding only the posId entry,
     * plus anything already in the passed object.
     */
    private static JSONObject writeRewardCheckMonitorInfo(RewardCheckMonitorInfo rewardCheckMonitorInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (rewardCheckMonitorInfo.checkType != 0) {
            JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 136), rewardCheckMonitorInfo.checkType);
        }
        if (rewardCheckMonitorInfo.requestStatus != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 92), rewardCheckMonitorInfo.requestStatus);
        }
        if (rewardCheckMonitorInfo.code != 0) {
            JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 23), rewardCheckMonitorInfo.code);
        }
        if (rewardCheckMonitorInfo.creativeId != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 63), rewardCheckMonitorInfo.creativeId);
        }
        if (rewardCheckMonitorInfo.dataLoadInterval != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 96), rewardCheckMonitorInfo.dataLoadInterval);
        }
        if (rewardCheckMonitorInfo.posId != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 245), rewardCheckMonitorInfo.posId);
        }
        if (rewardCheckMonitorInfo.enviType != 0) {
            JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 56), rewardCheckMonitorInfo.enviType);
        }
        return jsonObject;
    }
}
