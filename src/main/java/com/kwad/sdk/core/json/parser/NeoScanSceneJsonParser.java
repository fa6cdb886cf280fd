/*
 * Moves the six settings of a NeoScanAggregationSceneInfo between the model and a JSONObject:
 * three countdown fields, an idle time, a swipe-for-more flag and a mute flag. The public methods
 * cast the JsonModel to that nested type and hand off to private static overloads. Each JSON key
 * is produced by a decoder call made with an empty byte array and an index. Booleans are written
 * only when true and integers only when non-zero.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.text.strings.primary.StringDecoder;

import com.alvotec.strings.secondary.SecondaryStringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NeoScanSceneJsonParser implements JsonParser2 {
    @Override
    public final void readFromJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFromJson((AdGlobalConfigInfo.NeoScanAggregationSceneInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject writeToJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeToJson((AdGlobalConfigInfo.NeoScanAggregationSceneInfo) jsonModel, jsonObject);
    }

    /**
     * Each optBoolean falls back to false and each optInt to 0 when its key is absent or can't be
     * coerced. So an object that omits a setting switches it off rather than keeping the model's
     * earlier value. Only a null object leaves every field unchanged.
     */
    private static void readFromJson(AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 185));
        neoScanAggregationSceneInfo.neoCountDownTime = jsonObject.optInt(SecondaryStringDecoder.decode(new byte[]{}, 38));
        neoScanAggregationSceneInfo.noActionStopCountDown = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 253));
        neoScanAggregationSceneInfo.noActionTime = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 186));
        neoScanAggregationSceneInfo.guidSwipezShowMore = jsonObject.optBoolean(SecondaryStringDecoder.decode(new byte[]{}, 194));
        neoScanAggregationSceneInfo.mute = jsonObject.optBoolean(SecondaryStringDecoder.decode(new byte[]{}, 238));
    }

    /**
     * For example, a scene with neoCountDownTime 5 and every flag false produces an object holding
     * only that one key, added to whatever the passed-in object already contained.
     */
    private static JSONObject writeToJson(AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // The flag itself is the test, so false is never emitted, and a reader's optBoolean
        // default of false stands in for it.
        if (neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger) {
            JsonUtils.putValue(jsonObject, SecondaryStringDecoder.decode(new byte[]{}, 174), neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger);
        }
        if (neoScanAggregationSceneInfo.neoCountDownTime != 0) {
            JsonUtils.putValue(jsonObject, SecondaryStringDecoder.decode(new byte[]{}, 7), neoScanAggregationSceneInfo.neoCountDownTime);
        }
        if (neoScanAggregationSceneInfo.noActionStopCountDown) {
            JsonUtils.putValue(jsonObject, SecondaryStringDecoder.decode(new byte[]{}, 101), neoScanAggregationSceneInfo.noActionStopCountDown);
        }
        // noActionTime is an int, and only non-zero values such as 3 are written; 0 is left to the
        // reader's optInt default.
        if (neoScanAggregationSceneInfo.noActionTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 118), neoScanAggregationSceneInfo.noActionTime);
        }
        if (neoScanAggregationSceneInfo.guidSwipezShowMore) {
            JsonUtils.putValue(jsonObject, SecondaryStringDecoder.decode(new byte[]{}, 241), neoScanAggregationSceneInfo.guidSwipezShowMore);
        }
        if (neoScanAggregationSceneInfo.mute) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 214), neoScanAggregationSceneInfo.mute);
        }
        return jsonObject;
    }
}
