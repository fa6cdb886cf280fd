/*
 * Serializes an InterstitialRealTimeInfo's render type, monitor index and material URL to JSON and
 * reads them back. Each public method casts the model and delegates to a private static helper.
 * Reading normalizes a missing or JSON-null URL to an empty string. Writing omits zero numbers and
 * empty or null URLs, so defaults never appear in the output.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.crypt.runtime.StringDecoder;

import com.guard.text.cipher.TextDecoder;
import com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class InterstitialRealTimeInfoJsonParser implements JsonParser2 {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((InterstitialRealTimeInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((InterstitialRealTimeInfo) jsonModel, jsonObject);
    }

    private static void readFields(InterstitialRealTimeInfo interstitialRealTimeInfo, JSONObject jsonObject) {
        // A null object is ignored, and the model keeps its prior values.
        if (jsonObject != null) {
            // Both numeric fields become 0 when their key is absent or not numeric.
            interstitialRealTimeInfo.renderType = jsonObject.optLong(TextDecoder.decrypt(new byte[0], 27));
            interstitialRealTimeInfo.monitorIndex = jsonObject.optLong(TextDecoder.decrypt(new byte[0], 146));
            // optString gives an empty string when the key is missing.
            interstitialRealTimeInfo.materialUrl = jsonObject.optString(TextDecoder.decrypt(new byte[0], 162));
            // a JSON null is read back as the text "null"
            if (JSONObject.NULL.toString().equals(interstitialRealTimeInfo.materialUrl)) {
                interstitialRealTimeInfo.materialUrl = "";
            }
        }
    }

    private static JSONObject writeFields(InterstitialRealTimeInfo interstitialRealTimeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (interstitialRealTimeInfo.renderType != 0L) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 86), interstitialRealTimeInfo.renderType);
        }
        if (interstitialRealTimeInfo.monitorIndex != 0L) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 52), interstitialRealTimeInfo.monitorIndex);
        }
        String materialUrl = interstitialRealTimeInfo.materialUrl;
        // Null and empty URLs are not written, and the reader turns an absent key into the same
        // empty string.
        if (materialUrl != null && !materialUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 202), interstitialRealTimeInfo.materialUrl);
        }
        return jsonObject;
    }
}
