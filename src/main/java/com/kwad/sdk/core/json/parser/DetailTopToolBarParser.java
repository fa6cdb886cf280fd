/*
 * Moves the fields of an AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo, two longs, one int and
 * three strings, between the model and a JSONObject. parseJson and toJson cast the model and
 * delegate to readFields and writeFields. writeFields leaves out each value equal to the default
 * that readFields assigns for a missing key, and it also leaves out null strings.
 */
package com.kwad.sdk.core.json.parser;

import strings.runtime.cipher.table.lookup.StringCipher;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.secure.codec.StringDecoder;

import org.json.JSONObject;

public final class DetailTopToolBarParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonInitiator, JSONObject json) {
        readFields((AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo) jsonInitiator, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonInitiator, JSONObject json) {
        return writeFields((AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo) jsonInitiator, json);
    }

    /**
     * A null json returns at once and leaves all six fields unchanged.
     */
    private static void readFields(AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo instance, JSONObject json) {
        if (json == null) {
            return;
        }

        // optLong and optInt give 0 when the key is absent or the value cannot be converted.
        instance.callButtonShowTime = json.optLong(StringDecoder.decode(new byte[]{}, 207));
        instance.callButtonDescription = json.optString(StringCipher.decode(new byte[]{}, 0));
        // Each string field goes through the same step: a missing key gives an empty string from
        // optString, and the text null is also reset to an empty string, so the string fields are
        // never null after parsing.
        if (JSONObject.NULL.toString().equals(instance.callButtonDescription)) {
            instance.callButtonDescription = "";
        }
        instance.rewardIconUrl = json.optString(StringCipher.decode(new byte[]{}, 253));
        if (JSONObject.NULL.toString().equals(instance.rewardIconUrl)) {
            instance.rewardIconUrl = "";
        }
        instance.rewardCallDescription = json.optString(StringCipher.decode(new byte[]{}, 122));
        if (JSONObject.NULL.toString().equals(instance.rewardCallDescription)) {
            instance.rewardCallDescription = "";
        }
        instance.style = json.optInt(StringCipher.decode(new byte[]{}, 62));
        instance.maxTimeOut = json.optLong(StringCipher.decode(new byte[]{}, 5));
    }

    private static JSONObject writeFields(AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo instance, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // Longs are compared against 0L, and strings must be non-null and non-empty before they
        // are written. For example, a model whose only set field is style 2 produces a one-key
        // object.
        if (instance.callButtonShowTime != 0L) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 201), instance.callButtonShowTime);
        }
        if (instance.callButtonDescription != null && !instance.callButtonDescription.equals("")) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 154), instance.callButtonDescription);
        }
        if (instance.rewardIconUrl != null && !instance.rewardIconUrl.equals("")) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 20), instance.rewardIconUrl);
        }
        if (instance.rewardCallDescription != null && !instance.rewardCallDescription.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 107), instance.rewardCallDescription);
        }
        if (instance.style != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 88), instance.style);
        }
        if (instance.maxTimeOut != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 212), instance.maxTimeOut);
        }
        return json;
    }
}
