/*
 * Maps a RewardInfo's status and sub-status between a JSONObject and the model, through public
 * methods that cast the model and delegate to the private reader and writer.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.components.ad.reward.status.RewardInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardInfoJsonAdapter2 implements JsonParser2 {

    private static void readFields(RewardInfo model, JSONObject json) {
        if (json == null) return;
        // An absent status falls back to the integer parsed from a decoded text, so it need not be
        // 0; parsing throws NumberFormatException if that text is not a whole number.
        model.status = json.optInt(com.strings.codec.secondary.StringDecoder.decode(new byte[] {}, 142), new Integer(
            com.strings.codec.secondary.StringDecoder.decode(new byte[] {}, 62)).intValue());
        // subStatus has no custom fallback and reads as 0 when missing.
        model.subStatus = json.optInt(com.strings.codec.secondary.StringDecoder.decode(new byte[] {}, 16));
    }

    private static JSONObject writeFields(RewardInfo model, JSONObject json) {
        if (json == null) json = new JSONObject();
        // Written unconditionally: the field has a non-zero default when read.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[] {}, 97), model.status);
        // A zero sub-status is omitted, and readFields restores it as 0.
        if (model.subStatus != 0) {
            JsonUtils.putValue(json, com.strings.codec.secondary.StringDecoder.decode(new byte[] {}, 217), model.subStatus);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        readFields((RewardInfo) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return writeFields((RewardInfo) object, json);
    }
}
