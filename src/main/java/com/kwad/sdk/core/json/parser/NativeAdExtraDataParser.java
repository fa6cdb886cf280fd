/*
 * Converts a NativeAdExtraDataImpl, which holds two boolean flags and two int settings, between
 * the model and a JSONObject. parseJson fills every field from the object. toJson adds only the
 * non-default fields, into the given object or a new one, and returns it.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.text.decoder.StringDecoder;

import com.app.strings.codec.StringCodec;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NativeAdExtraDataParser implements JsonParser2 {
    /**
     * A null object leaves the current values alone. Once an object is given, missing keys reset
     * the flags to false and the ints to 0 through optBoolean and optInt.
     */
    private static void parseExtraFields(NativeAdExtraDataImpl extra, JSONObject json) {
        if (json == null) {
            return;
        }
        extra.enableShake = json.optBoolean(StringDecoder.decode(new byte[]{}, 61));
        extra.enableRotate = json.optBoolean(StringDecoder.decode(new byte[]{}, 139));
        extra.showLiveStatus = json.optInt(StringCodec.decode(new byte[]{}, 55));
        extra.showLiveStyle = json.optInt(StringCodec.decode(new byte[]{}, 69));
    }

    private static JSONObject toExtraJson(NativeAdExtraDataImpl extra, JSONObject json) {
        // When an object is passed in, entries are added to that same instance and it is returned.
        // A new object is created only when none is given.
        JSONObject json2 = json == null ? new JSONObject() : json;
        // False flags and zero ints are skipped. With enableShake false and showLiveStatus 2, only
        // the status entry is written.
        if (extra.enableShake) {
            JsonUtils.putValue(json2, StringDecoder.decode(new byte[]{}, 2), extra.enableShake);
        }
        if (extra.enableRotate) {
            JsonUtils.putValue(json2, StringDecoder.decode(new byte[]{}, 120), extra.enableRotate);
        }
        if (extra.showLiveStatus != 0) {
            JsonUtils.putValue(json2, StringDecoder.decode(new byte[]{}, 150), extra.showLiveStatus);
        }
        if (extra.showLiveStyle != 0) {
            JsonUtils.putValue(json2, StringCodec.decode(new byte[]{}, 234), extra.showLiveStyle);
        }
        return json2;
    }

    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        parseExtraFields((NativeAdExtraDataImpl) obj, json);
    }

    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        return toExtraJson((NativeAdExtraDataImpl) obj, json);
    }
}
