/*
 * Converts a SplashPreloadManager.PreLoadItem to and from JSON through the JsonParser2 entry
 * points, which cast the model and forward to static helpers. Reading pulls two long times, a
 * string id and an int material type, using the optLong, optString and optInt defaults of 0 or "".
 * Writing skips each field that sits at its default, so only set values appear in the output
 * object.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.text.decode.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.textcodec.strings.decode.TextDecoder;

import org.json.JSONObject;

public final class PreLoadItemJsonAdapter implements JsonParser2 {
    
    @Override
    public final void parseJson(JsonModel type, JSONObject json) {
        readPreloadItem((com.kwad.components.ad.splashscreen.SplashPreloadManager.PreLoadItem) type, json);
    }
    
    @Override
    public final JSONObject toJson(JsonModel type, JSONObject json) {
        return writePreloadItem((com.kwad.components.ad.splashscreen.SplashPreloadManager.PreLoadItem) type, json);
    }
    
    /**
     * A null object leaves every field as it was; otherwise all four fields are overwritten,
     * including with defaults when keys are absent.
     */
    private static void readPreloadItem(com.kwad.components.ad.splashscreen.SplashPreloadManager.PreLoadItem stats, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        stats.cacheTime = jsonObject.optLong(TextDecoder.decode(new byte[]{}, 89));
        stats.expiredTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 203));
        // optString returns the text "null", which is what JSONObject.NULL prints, for an explicit
        // JSON null, so that text is turned into an empty string, the same result a missing key
        // gives.
        stats.preloadId = jsonObject.optString(TextDecoder.decode(new byte[]{}, 153));
        if (JSONObject.NULL.toString().equals(stats.preloadId)) {
            stats.preloadId = "";
        }
        stats.materialType = jsonObject.optInt(TextDecoder.decode(new byte[]{}, 117));
    }
    
    /**
     * Fills the caller's object in place and returns it; a null argument gets a new JSONObject
     * instead.
     */
    private static JSONObject writePreloadItem(com.kwad.components.ad.splashscreen.SplashPreloadManager.PreLoadItem stats, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (stats.cacheTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 98), stats.cacheTime);
        }
        if (stats.expiredTime != 0) {
            JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 62), stats.expiredTime);
        }
        // A null id and an empty id are both omitted, matching the empty string the reader
        // produces for missing or null values.
        if (stats.preloadId != null && (!stats.preloadId.equals(""))) {
            JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 15), stats.preloadId);
        }
        if (stats.materialType != 0) JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 55), stats.materialType);
        return jsonObject;
    }
}
