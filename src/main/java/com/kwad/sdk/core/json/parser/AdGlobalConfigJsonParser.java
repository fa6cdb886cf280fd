/*
 * Reads and writes an AdGlobalConfigInfo as JSON through JsonParser2. The two public methods cast
 * the generic model and pass it to private static helpers. Parsing fills a page-type int and a
 * flag, then creates three nested config objects and lets each parse its own sub-object.
 * Serializing writes the int and the flag only when they differ from 0 and false, and hands the
 * nested objects to JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.encoded.decoder.StringDecoder;

import com.alvotec.text.decode.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdGlobalConfigJsonParser
        implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if any other JsonModel type is passed in.
        parseJson41((AdGlobalConfigInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdGlobalConfigInfo) jsonModel, jSONObject);
    }

    private static void parseJson41(AdGlobalConfigInfo object, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt yields 0 when the key is absent or not numeric, so a missing field resets
        // neoPageType to 0 instead of keeping its earlier value.
        object.neoPageType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 32));
        // Each nested object is replaced by a new instance even when its key is missing, so nested
        // state from an earlier parse is never kept.
        object.neoScanAggregationSceneInfo = new AdGlobalConfigInfo.NeoScanAggregationSceneInfo();
        object.neoScanAggregationSceneInfo.parseJson(jSONObject.optJSONObject(TextDecoder.decode(new byte[]{}, 25)));
        object.cycleAggregationInfo = new AdGlobalConfigInfo.CycleAggregationInfo();
        object.cycleAggregationInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 72)));
        object.uaidEnable = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 88));
        object.adVideoPreCacheConfig = new AdVideoPreCacheConfig();
        object.adVideoPreCacheConfig.parseJson(jSONObject.optJSONObject(TextDecoder.decode(new byte[]{}, 2)));
    }

    /**
     * Given null, this creates and returns a new JSONObject; otherwise it adds to the caller's
     * object and returns that same instance.
     */
    private static JSONObject toJson(AdGlobalConfigInfo object, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Writing nothing for 0 still round-trips, because parsing reads a missing key back as 0.
        if (object.neoPageType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 214), object.neoPageType);
        }
        JsonUtils.putJsonModel(jSONObject, TextDecoder.decode(new byte[]{}, 20), object.neoScanAggregationSceneInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(new byte[]{}, 106), object.cycleAggregationInfo);
        // Only true is written; a missing key parses back as false through optBoolean.
        if (object.uaidEnable) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 55), object.uaidEnable);
        }
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(new byte[]{}, 177), object.adVideoPreCacheConfig);
        return jSONObject;
    }
}
