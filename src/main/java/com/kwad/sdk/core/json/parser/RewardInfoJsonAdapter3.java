/*
 * Maps a RewardInfo, made of a long timestamp and an int status, to and from JSON; both fields are
 * read with 0 defaults and written only when they are nonzero.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.text.decode.StringDecoder;

import com.kwad.components.ad.reward.model.RewardInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.textcodec.strings.decode.TextDecoder;

import org.json.JSONObject;

public final class RewardInfoJsonAdapter3 implements JsonParser2 {
    
    
    @Override
    public final void parseJson(JsonModel type, JSONObject json) {
        readRewardInfo((RewardInfo) type, json);
    }
    
    @Override
    public final JSONObject toJson(JsonModel type, JSONObject json) {
        return writeRewardInfo((RewardInfo) type, json);
    }
    
    /**
     * Null input leaves both fields unchanged; otherwise both are overwritten, and a missing key
     * yields 0.
     */
    private static void readRewardInfo(RewardInfo rewardInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        rewardInfo.timestamp = jsonObject.optLong(TextDecoder.decode(new byte[]{}, 188));
        rewardInfo.status = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 77));
    }
    
    /**
     * Writes into the given object, or a new one when it is null; for example, timestamp 0 with
     * status 2 yields only the status entry.
     */
    private static JSONObject writeRewardInfo(RewardInfo rewardInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (rewardInfo.timestamp != 0) {
            JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 109), rewardInfo.timestamp);
        }
        if (rewardInfo.status != 0) {
            JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 108), rewardInfo.status);
        }
        return jsonObject;
    }
}
