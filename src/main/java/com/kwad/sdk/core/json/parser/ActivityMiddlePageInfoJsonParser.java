/*
 * Copies the header-bar flag of an AdMatrixInfo.ActivityMiddlePageInfo into and out of a
 * JSONObject through the JsonParser2 pair of calls. Each public method casts the model and hands
 * it to one private static helper.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.crypt.runtime.StringDecoder;

import com.guard.text.cipher.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ActivityMiddlePageInfoJsonParser implements JsonParser2 {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException when any other JsonModel is passed in.
        readFields((AdMatrixInfo.ActivityMiddlePageInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((AdMatrixInfo.ActivityMiddlePageInfo) jsonModel, jsonObject);
    }

    private static void readFields(AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo, JSONObject jsonObject) {
        // A null object leaves the model as it was instead of resetting the flag.
        if (jsonObject != null) {
            // optBoolean yields false when the key is absent or not a boolean.
            activityMiddlePageInfo.showHeaderBar = jsonObject.optBoolean(TextDecoder.decrypt(new byte[0], 7));
        }
    }

    private static JSONObject writeFields(AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Only true is stored, and an absent key reads back as false.
        if (activityMiddlePageInfo.showHeaderBar) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 51), activityMiddlePageInfo.showHeaderBar);
        }
        return jsonObject;
    }
}
