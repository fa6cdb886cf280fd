/*
 * Copies three int settings of an AdStyleInfo.PlayDetailInfo.DetailCommonInfo between the model
 * and a JSONObject. parseJson and toJson only cast the model and call readFields or writeFields.
 */
package com.kwad.sdk.core.json.parser;

import strings.runtime.cipher.table.lookup.StringCipher;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.secure.codec.StringDecoder;

import org.json.JSONObject;

public final class DetailCommonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonInitiator, JSONObject json) {
        readFields((AdStyleInfo.PlayDetailInfo.DetailCommonInfo) jsonInitiator, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonInitiator, JSONObject json) {
        return writeFields((AdStyleInfo.PlayDetailInfo.DetailCommonInfo) jsonInitiator, json);
    }

    /**
     * A null json leaves the fields as they were, and optInt yields 0 for a missing key or for a
     * value it cannot convert to an int.
     */
    private static void readFields(AdStyleInfo.PlayDetailInfo.DetailCommonInfo instance, JSONObject json) {
        if (json == null) {
            return;
        }

        instance.middleEndcardShowTime = json.optInt(StringCipher.decode(new byte[]{}, 221));
        instance.rewardFullClickSwitch = json.optInt(StringDecoder.decode(new byte[]{}, 30));
        instance.rewardInteractionType = json.optInt(StringDecoder.decode(new byte[]{}, 102));
    }

    /**
     * When json is null a new object is created; otherwise keys are added to the caller's object,
     * which is also the one returned.
     */
    private static JSONObject writeFields(AdStyleInfo.PlayDetailInfo.DetailCommonInfo instance, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // Fields equal to 0 are skipped, so a model with middleEndcardShowTime 5 and the other two
        // fields 0 writes one key, and optInt's default of 0 covers the two that are left out.
        if (instance.middleEndcardShowTime != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 185), instance.middleEndcardShowTime);
        }
        if (instance.rewardFullClickSwitch != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 11), instance.rewardFullClickSwitch);
        }
        if (instance.rewardInteractionType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 152), instance.rewardInteractionType);
        }
        return json;
    }
}
