/*
 * Converts a CacheInfo between its fields and a JSONObject. parseJson and toJson cast the model
 * and delegate to the static readCacheInfo and writeCacheInfo. Reading fills cacheKey and
 * cacheValue as strings, and createTime, expireTime and cacheSize as longs, defaulting to an empty
 * string and 0. Writing adds only the entries that differ from those defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.cache.model.CacheInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.guard.decoder.StringDecoder;

import org.json.JSONObject;

import strings.guard.runtime.decoder.core.ByteStringDecoder;

public final class CacheInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readCacheInfo((CacheInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeCacheInfo((CacheInfo) jsonModel, jsonObject);
    }

    /**
     * Returns with the model untouched when jsonObject is null; otherwise all five fields are
     * reassigned.
     */
    private static void readCacheInfo(CacheInfo jsonModel, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        jsonModel.cacheKey = jsonObject.optString(ByteStringDecoder.decode(new byte[]{}, 64));
        // A JSON null comes back as the text "null"; store an empty string instead.
        if (JSONObject.NULL.toString().equals(jsonModel.cacheKey)) {
            jsonModel.cacheKey = "";
        }
        // The two times and cacheSize are read with optLong, so values beyond the int range are
        // kept. Missing or non-numeric entries become 0.
        jsonModel.createTime = jsonObject.optLong(ByteStringDecoder.decode(new byte[]{}, 159));
        jsonModel.expireTime = jsonObject.optLong(ByteStringDecoder.decode(new byte[]{}, 125));
        jsonModel.cacheSize = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 168));
        jsonModel.cacheValue = jsonObject.optString(StringDecoder.decode(new byte[]{}, 45));
        if (JSONObject.NULL.toString().equals(jsonModel.cacheValue)) {
            jsonModel.cacheValue = "";
        }
    }

    /**
     * Fills the given jsonObject, creating one when it is null, and returns it. A CacheInfo with
     * every field at its default adds no entries.
     */
    private static JSONObject writeCacheInfo(CacheInfo jsonModel, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String str = jsonModel.cacheKey;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 204), jsonModel.cacheKey);
        }
        // A zero time or size is treated as unset and left out, matching the 0 that optLong gives
        // for an absent key.
        if (jsonModel.createTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 51), jsonModel.createTime);
        }
        if (jsonModel.expireTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 94), jsonModel.expireTime);
        }
        if (jsonModel.cacheSize != 0) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 225), jsonModel.cacheSize);
        }
        String str2 = jsonModel.cacheValue;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 231), jsonModel.cacheValue);
        }
        return jsonObject;
    }
}
