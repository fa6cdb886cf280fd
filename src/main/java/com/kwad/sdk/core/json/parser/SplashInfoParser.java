/*
 * Reads and writes the nested interaction info of a SplashInfo. When json is non-null, reading
 * always builds a new AdInteractionInfo, replacing any earlier one, and lets it parse its own
 * sub-object. Writing hands that sub-model to JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SplashInfoParser implements JsonParser2 {
    @Override
    public final void read(JsonModel jsonModel, JSONObject json) {
        readSplashInfo((AdMatrixInfo.SplashInfo) jsonModel, json);
    }

    @Override
    public final JSONObject write(JsonModel jsonModel, JSONObject json) {
        return writeSplashInfo((AdMatrixInfo.SplashInfo) jsonModel, json);
    }

    private static void readSplashInfo(AdMatrixInfo.SplashInfo splashInfo, JSONObject json) {
        if (json != null) {
            AdMatrixInfo.AdInteractionInfo adInteractionInfo = new AdMatrixInfo.AdInteractionInfo();
            // The new object is attached before parsing, so the model holds it even if the nested
            // key is absent.
            splashInfo.interactionInfo = adInteractionInfo;
            // optJSONObject returns null when the key is missing or not an object, so parseJson
            // can receive null.
            adInteractionInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 59)));
        }
    }

    private static JSONObject writeSplashInfo(AdMatrixInfo.SplashInfo splashInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 145), splashInfo.interactionInfo);
        return json;
    }
}
