/*
 * Persists a ShowCounter's last show time and two show counts as JSON and restores them. Each
 * public method casts the model to ShowCounter and hands it to a private static helper. Zero
 * values are left out on write, and an absent key reads back as zero.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.crypt.runtime.StringDecoder;

import com.guard.text.cipher.TextDecoder;
import com.kwad.components.ad.interstitial.frequency.ShowCounter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ShowCounterJsonParser implements JsonParser2 {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((ShowCounter) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((ShowCounter) jsonModel, jsonObject);
    }

    private static void readFields(ShowCounter showCounter, JSONObject jsonObject) {
        // A null object leaves all three fields unchanged.
        if (jsonObject != null) {
            // Missing or non-numeric values become 0 through optLong and optInt.
            showCounter.lastShowTime = jsonObject.optLong(StringDecoder.decode(new byte[0], 168));
            showCounter.showCount = jsonObject.optInt(TextDecoder.decrypt(new byte[0], 235));
            showCounter.secondaryShowCount = jsonObject.optInt(TextDecoder.decrypt(new byte[0], 137));
        }
    }

    private static JSONObject writeFields(ShowCounter showCounter, JSONObject jsonObject) {
        // The caller's object is filled in and returned when given. Otherwise a new object is
        // created.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Each field is written only when it is non-zero. A fresh counter therefore produces an
        // object with none of these keys.
        if (showCounter.lastShowTime != 0L) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 27), showCounter.lastShowTime);
        }
        if (showCounter.showCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 62), showCounter.showCount);
        }
        if (showCounter.secondaryShowCount != 0) {
            JsonUtils.putValue(jsonObject, TextDecoder.decrypt(new byte[0], 11), showCounter.secondaryShowCount);
        }
        return jsonObject;
    }
}
