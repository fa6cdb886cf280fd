/*
 * Converts an AdVideoPreCacheConfig to and from JSON. It handles an int cache size with a decoded
 * default and a boolean continue-loading flag. On output, the size is always written and the flag
 * only when it is true.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdVideoPreCacheConfigJsonParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((AdVideoPreCacheConfig) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildJson((AdVideoPreCacheConfig) jsonModel, json);
    }

    private static void parseFields(AdVideoPreCacheConfig adVideoPreCacheConfig, JSONObject json) {
        if (json == null) {
            return;
        }
        // The fallback size for a missing key comes from parsing a decoded string with Integer's
        // constructor. This parse runs on every call, even when the key is present.
        adVideoPreCacheConfig.adVideoPreCacheSize = json.optInt(StringDecoder.decode(new byte[]{}, 186)
                , new Integer(StringDecoder.decode(new byte[]{}, 14)).intValue());
        // optBoolean returns false when the key is missing or holds no boolean.
        adVideoPreCacheConfig.continueLoadingAll = json.optBoolean(StringDecoder.decode(new byte[]{}, 225));
    }

    private static JSONObject buildJson(AdVideoPreCacheConfig adVideoPreCacheConfig, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Unlike the flag, the size is written unconditionally, so even 0 produces a key.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 236), adVideoPreCacheConfig.adVideoPreCacheSize);
        // False is never written, so a reader that defaults to false sees the same value.
        if (adVideoPreCacheConfig.continueLoadingAll) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 93), adVideoPreCacheConfig.continueLoadingAll);
        }
        return json;
    }
}
