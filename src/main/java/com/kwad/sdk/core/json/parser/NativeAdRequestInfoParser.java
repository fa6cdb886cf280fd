/*
 * Handles the single nested style-control part of StatusInfo.NativeAdRequestInfo. Parsing creates
 * a new StatusInfo.NativeAdStyleControl and lets it read its own sub-object. Serialization nests
 * that model back in through JsonUtils.putJson, into the given object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.text.decoder.StringDecoder;

import com.app.strings.codec.StringCodec;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NativeAdRequestInfoParser implements JsonParser2 {
    private static void parseStyleControl(StatusInfo.NativeAdRequestInfo adRequestInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A non-null object always installs a fresh instance and drops the old one. If the
        // sub-object is missing, the nested parseJson receives null from optJSONObject.
        adRequestInfo.nativeAdStyleControl = new StatusInfo.NativeAdStyleControl();
        adRequestInfo.nativeAdStyleControl.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 196)));
    }

    private static JSONObject toStyleControlJson(StatusInfo.NativeAdRequestInfo adRequestInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The nested model goes in unchanged, including when nativeAdStyleControl was never set.
        JsonUtils.putJson(json, StringCodec.decode(new byte[]{}, 107), adRequestInfo.nativeAdStyleControl);
        return json;
    }

    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        // Casting to StatusInfo.NativeAdRequestInfo fails with ClassCastException for other model
        // types.
        parseStyleControl((StatusInfo.NativeAdRequestInfo) obj, json);
    }

    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        return toStyleControlJson((StatusInfo.NativeAdRequestInfo) obj, json);
    }
}
