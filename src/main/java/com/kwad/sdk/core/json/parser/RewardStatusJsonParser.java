/*
 * Carries the single integer status of a StatusJsHandler.StatusData between the model and a
 * JSONObject. It uses the same pattern of casting public methods that call private static
 * overloads. Reading ignores a null object, and writing creates one when passed null.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.text.strings.primary.StringDecoder;

import com.kwad.components.ad.reward.jsbridge.StatusJsHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardStatusJsonParser implements JsonParser2 {
    @Override
    public final void readFromJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFromJson((StatusJsHandler.StatusData) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject writeToJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeToJson((StatusJsHandler.StatusData) jsonModel, jsonObject);
    }

    private static void readFromJson(StatusJsHandler.StatusData statusData, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing or non-numeric key sets status to 0, which overwrites any earlier status.
        statusData.status = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 223));
    }

    private static JSONObject writeToJson(StatusJsHandler.StatusData statusData, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // For example, status 3 adds one entry, while status 0 leaves the object without that key.
        if (statusData.status != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 198), statusData.status);
        }
        return jsonObject;
    }
}
