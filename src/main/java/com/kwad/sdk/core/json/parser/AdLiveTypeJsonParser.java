/*
 * Reads and writes the single integer actionbarCardType of AdInfo.AdLiveTypeInfo; parseJson and
 * toJson cast the model and delegate to private helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.stringprotect.runtime.decoder.StringDecoder;

import org.json.JSONObject;

public final class AdLiveTypeJsonParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseLiveTypeInfo((AdInfo.AdLiveTypeInfo) jsonModel, jsonObject);
    }

    private static void parseLiveTypeInfo(AdInfo.AdLiveTypeInfo adLiveTypeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt gives 0 when the key is absent or its value can't be read as a number, so a
        // missing field and an explicit 0 look the same.
        adLiveTypeInfo.actionbarCardType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 209));
    }

    private static JSONObject toLiveTypeJson(AdInfo.AdLiveTypeInfo adLiveTypeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero is treated as unset and left out, so writing an object parsed from JSON without
        // this key adds nothing.
        if (adLiveTypeInfo.actionbarCardType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 165), adLiveTypeInfo.actionbarCardType);
        }
        return jsonObject;
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toLiveTypeJson((AdInfo.AdLiveTypeInfo) jsonModel, jsonObject);
    }
}
