/*
 * Reads and writes the three scheduling values of an AggregationCardInfo (a change time, a daily
 * maximum and an interval) between the model and an org.json JSONObject. readJson and writeJson
 * cast the JsonModel and delegate to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonHelper;

import org.json.JSONObject;

public final class AggregationCardInfoConverter implements JsonParser2 {

    @Override
    public final void readJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((AdMatrixInfo.AggregationCardInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdMatrixInfo.AggregationCardInfo) jsonModel, jSONObject);
    }

    /**
     * Null input returns early and keeps the current values.
     */
    private static void parseFields(AdMatrixInfo.AggregationCardInfo aggregationCardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Both ints default to 0 when their keys are missing.
        aggregationCardInfo.changeTime = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 81));
        aggregationCardInfo.maxTimesPerDay = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 48));
        // The fallback interval is itself parsed from an encoded string
        aggregationCardInfo.intervalTime = jSONObject.optLong(com.text.codec.impl.StringDecoder.decode(new byte[]{}, 184), new Long(com.text.codec.impl.StringDecoder.decode(new byte[]{}, 151)).longValue());
    }

    private static JSONObject toJson(AdMatrixInfo.AggregationCardInfo aggregationCardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (aggregationCardInfo.changeTime != 0) {
            JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 43), aggregationCardInfo.changeTime);
        }
        if (aggregationCardInfo.maxTimesPerDay != 0) {
            JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 18), aggregationCardInfo.maxTimesPerDay);
        }
        // Unlike the two counters above, intervalTime is written unconditionally, so a zero
        // interval still produces an entry.
        JsonHelper.putValue(jSONObject, com.text.codec.impl.StringDecoder.decode(new byte[]{}, 59), aggregationCardInfo.intervalTime);
        return jSONObject;
    }
}
