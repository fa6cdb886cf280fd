/*
 * Handles only the nested shake-info part of AdInfo.NativeAdInfo. Parsing builds a fresh
 * AdInfo.NativeAdShakeInfo and hands it a sub-object through that model's own parseJson.
 * Serializing stores the nested model under a key through JsonUtils.putJson.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.text.decoder.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NativeAdInfoShakeParser implements JsonParser2 {
    private static void parseShakeInfo(AdInfo.NativeAdInfo ad, JSONObject json) {
        if (json == null) {
            return;
        }
        // Any non-null object replaces the previous shakeInfo, even when the sub-object is absent.
        // In that case optJSONObject yields null for the nested parseJson.
        ad.shakeInfo = new AdInfo.NativeAdShakeInfo();
        ad.shakeInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 226)));
    }

    private static JSONObject toShakeJson(AdInfo.NativeAdInfo ad, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // shakeInfo is passed as it stands, possibly null, and JsonUtils.putJson decides what gets
        // stored.
        JsonUtils.putJson(json, StringDecoder.decode(new byte[]{}, 153), ad.shakeInfo);
        return json;
    }

    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        parseShakeInfo((AdInfo.NativeAdInfo) obj, json);
    }

    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        return toShakeJson((AdInfo.NativeAdInfo) obj, json);
    }
}
