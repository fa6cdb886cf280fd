/*
 * Maps the acceleration int and the enableShake flag of AdInfo.NativeAdShakeInfo to and from a
 * JSONObject. parseJson reads both fields. toJson writes only the ones that differ from their
 * defaults, into the supplied object or a new one, and returns that object.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.text.decoder.StringDecoder;

import com.app.strings.codec.StringCodec;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NativeAdShakeInfoParser implements JsonParser2 {
    /**
     * Returns without changes on a null object. Otherwise absent keys set acceleration to 0 and
     * enableShake to false.
     */
    private static void parseShakeFields(AdInfo.NativeAdShakeInfo shakeInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        shakeInfo.acceleration = json.optInt(StringDecoder.decode(new byte[]{}, 55));
        shakeInfo.enableShake = json.optBoolean(StringDecoder.decode(new byte[]{}, 249));
    }

    private static JSONObject toShakeFieldsJson(AdInfo.NativeAdShakeInfo shakeInfo, JSONObject json) {
        // The caller's object is filled in place and returned when present, and a new one is made
        // only when it is null.
        JSONObject json2 = json == null ? new JSONObject() : json;
        // Zero acceleration and a false flag produce no entries. For example, acceleration 0 with
        // enableShake true yields a single entry, and reading that back gives acceleration 0 from
        // optInt.
        if (shakeInfo.acceleration != 0) {
            JsonUtils.putValue(json2, StringCodec.decode(new byte[]{}, 236), shakeInfo.acceleration);
        }
        if (shakeInfo.enableShake) {
            JsonUtils.putValue(json2, StringCodec.decode(new byte[]{}, 55), shakeInfo.enableShake);
        }
        return json2;
    }

    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        parseShakeFields((AdInfo.NativeAdShakeInfo) obj, json);
    }

    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        return toShakeFieldsJson((AdInfo.NativeAdShakeInfo) obj, json);
    }
}
