/*
 * Saves a SingleShowCounter's last show time and show count into a JSONObject and restores them.
 * It follows the same cast-and-delegate shape as the other parsers. Zeros are skipped on write and
 * come back as zeros on read.
 */
package com.kwad.sdk.core.json.parser;

import com.guard.text.cipher.TextDecoder;
import com.kwad.components.ad.interstitial.daily.SingleShowCounter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SingleShowCounterJsonParser implements JsonParser2 {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast fails with ClassCastException for any other JsonModel.
        readFields((SingleShowCounter) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((SingleShowCounter) jsonModel, jsonObject);
    }

    private static void readFields(SingleShowCounter singleShowCounter, JSONObject jsonObject) {
        // A null object leaves both fields untouched.
        if (jsonObject != null) {
            // optLong and optInt give 0 for a missing or non-numeric value.
            singleShowCounter.lastShowTime = jsonObject.optLong(TextDecoder.decrypt(new byte[0], 189));
            singleShowCounter.showCount = jsonObject.optInt(TextDecoder.decrypt(new byte[0], 245));
        }
    }

    private static JSONObject writeFields(SingleShowCounter singleShowCounter, JSONObject jsonObject) {
        // The caller's object, when given, is filled in and returned. Otherwise a new one is made.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Only non-zero values are written.
        if (singleShowCounter.lastShowTime != 0L) {
            JsonUtils.putValue(jsonObject, TextDecoder.decrypt(new byte[0], 60), singleShowCounter.lastShowTime);
        }
        if (singleShowCounter.showCount != 0) {
            JsonUtils.putValue(jsonObject, TextDecoder.decrypt(new byte[0], 160), singleShowCounter.showCount);
        }
        return jsonObject;
    }
}
