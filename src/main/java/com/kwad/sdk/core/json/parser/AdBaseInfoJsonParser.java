/*
 * Reads and writes the timestamp and event level of an AdBaseInfo as JSON for the JsonParser2
 * interface. Each public method casts the model and passes it to a private static reader or
 * writer. The writer leaves out fields that are still zero, and the reader turns any missing field
 * back into zero.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.crypt.runtime.StringDecoder;

import com.guard.text.cipher.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.install.cache.model.AdBaseInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdBaseInfoJsonParser implements JsonParser2 {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((AdBaseInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((AdBaseInfo) jsonModel, jsonObject);
    }

    private static void readFields(AdBaseInfo adBaseInfo, JSONObject jsonObject) {
        // With a null object the model keeps its current values.
        if (jsonObject != null) {
            // optLong and optInt return 0 for a missing key or a value that cannot be coerced to a
            // number.
            adBaseInfo.timestamp = jsonObject.optLong(StringDecoder.decode(new byte[0], 55));
            adBaseInfo.adEventLevel = jsonObject.optInt(StringDecoder.decode(new byte[0], 113));
        }
    }

    private static JSONObject writeFields(AdBaseInfo adBaseInfo, JSONObject jsonObject) {
        // If no target is given a new object is built. Otherwise the fields are added to the
        // caller's object, and that same object is returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (adBaseInfo.timestamp != 0L) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 155), adBaseInfo.timestamp);
        }
        if (adBaseInfo.adEventLevel != 0) {
            JsonUtils.putValue(jsonObject, TextDecoder.decrypt(new byte[0], 158), adBaseInfo.adEventLevel);
        }
        return jsonObject;
    }
}
