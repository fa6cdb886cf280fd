/*
 * Reads and writes the one nested interaction-info object of an AdMatrixInfo.FeedInfo, leaving its
 * inner fields to that object's own parseJson on read and to JsonUtils.putModel on write.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.encoded.strings.codec.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class FeedInfoJsonConverter implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel object, JSONObject jSONObject) {
        fillFromJson((AdMatrixInfo.FeedInfo)object, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jSONObject) {
        return toJson((AdMatrixInfo.FeedInfo)object, jSONObject);
    }

    private static void fillFromJson(AdMatrixInfo.FeedInfo feedInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A fresh AdInteractionInfo replaces any earlier one even when the nested key is absent;
        // optJSONObject then hands null to parseJson, which happens when the key is missing or
        // holds a value that is not an object.
        feedInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        feedInfo.interactionInfo.parseJson(jSONObject.optJSONObject(StringCipher.decode(new byte[]{}, 206)));
    }

    private static JSONObject toJson(AdMatrixInfo.FeedInfo feedInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Unlike the other converters here, no null or empty check guards this write; what a null
        // interactionInfo produces is left to putModel.
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 128), feedInfo.interactionInfo);
        return jSONObject;
    }
}
