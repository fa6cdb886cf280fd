/*
 * Converts a RewardTimeInfo with two numeric fields to and from a JSONObject, with keys produced
 * by decoder calls. fromJson and toJson cast the model and delegate to static helpers. Reading
 * assigns both fields with 0 for missing keys, and writing adds only non-zero values, creating a
 * JSONObject if none is given.
 */
package com.kwad.sdk.core.json.parser;

import strguard.runtime.text.codec.decode.StringDecoder;

import com.kwad.components.ad.reward.model.RewardTimeInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.textguard.runtime.codec.TextDecoder;

import org.json.JSONObject;

public final class RewardTimeInfoSerializer implements JsonParser2 {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((RewardTimeInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((RewardTimeInfo) jsonModel, jsonObject);
    }

    /**
     * A null object leaves both fields unchanged. A missing key sets its field to 0.
     */
    private static void readFields(RewardTimeInfo rewardTimeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        rewardTimeInfo.primaryTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 247));
        // secondaryTime is read with optInt, so a stored fraction is cut: 2.9 becomes 2.
        rewardTimeInfo.secondaryTime = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 101));
    }

    private static JSONObject writeFields(RewardTimeInfo rewardTimeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A zero value is left out, and readFields restores it as 0.
        if (rewardTimeInfo.primaryTime != 0) {
            JsonUtils.putValue(jsonObject,
                    TextDecoder.decode(new byte[]{}, 128),
                    rewardTimeInfo.primaryTime);
        }
        if (rewardTimeInfo.secondaryTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 96), rewardTimeInfo.secondaryTime);
        }
        return jsonObject;
    }
}
