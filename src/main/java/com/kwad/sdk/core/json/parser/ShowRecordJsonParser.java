/*
 * Stores a ShowRecord's last show time and show count as JSON and reads them back. Each public
 * method casts the model and delegates to a private static helper. The writer omits zeros, and the
 * reader supplies zero for any absent key.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.crypt.runtime.StringDecoder;

import com.guard.text.cipher.TextDecoder;
import com.kwad.components.ad.interstitial.frequency.ShowRecord;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ShowRecordJsonParser implements JsonParser2 {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException for any other model type.
        readFields((ShowRecord) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((ShowRecord) jsonModel, jsonObject);
    }

    private static void readFields(ShowRecord showRecord, JSONObject jsonObject) {
        // With a null object the record keeps its current values.
        if (jsonObject != null) {
            // optLong and optInt give 0 when a key is absent or not numeric.
            showRecord.lastShowTime = jsonObject.optLong(TextDecoder.decrypt(new byte[0], 41));
            showRecord.showCount = jsonObject.optInt(TextDecoder.decrypt(new byte[0], 53));
        }
    }

    private static JSONObject writeFields(ShowRecord showRecord, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero values are skipped, so an unused record writes no keys.
        if (showRecord.lastShowTime != 0L) {
            JsonUtils.putValue(jsonObject, TextDecoder.decrypt(new byte[0], 115), showRecord.lastShowTime);
        }
        if (showRecord.showCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 125), showRecord.showCount);
        }
        return jsonObject;
    }
}
