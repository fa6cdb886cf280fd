/*
 * JSON model for one sensor reading: a type, a timestamp and a list of float values. toJson writes
 * the type and timestamp, then the overridden afterToJson runs the base hook and appends
 * sensorValues. parseJson reads back only the type and timestamp, so sensorValues keeps whatever
 * the instance already held.
 */
package com.kwad.sdk.model;

import OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.response.model.BaseJsonModel;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class SensorInfo extends BaseJsonModel implements com.kwad.sdk.core.JsonModel {

    public int sensorType;

    public long timestamp;

    public List<Float> sensorValues;

    /**
     * Type -1 marks that no sensor is set, and the list starts empty, so a fresh instance writes
     * an empty list rather than nothing.
     */
    public SensorInfo() {
        this.sensorType = -1;
        this.sensorValues = new ArrayList<>();
        this.timestamp = 0;
    }

    /**
     * Missing keys give 0 for both fields rather than the constructor's -1, so a parsed instance
     * without a type reads 0.
     */
    private void parseFields(SensorInfo sensorInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }

        sensorInfo.sensorType = jSONObject.optInt(ooO0O0OO.ooO0O0OO(new byte[]{}, 121));
        sensorInfo.timestamp = jSONObject.optLong(ooO0O0OO.ooO0O0OO(new byte[]{}, 35));
        super.afterToJson(jSONObject);
    }

    private static JSONObject toJsonFields(SensorInfo sensorInfo, JSONObject jSONObject) {
        JsonUtils.putValue(jSONObject, ooO0O0OO.ooO0O0OO(new byte[]{}, 221), sensorInfo.sensorType);
        JsonUtils.putValue(jSONObject, ooO0O0OO.ooO0O0OO(new byte[]{}, 45), sensorInfo.timestamp);
        return jSONObject;
    }

    /**
     * The base hook runs first and sensorValues is added after it. toJson reaches this override,
     * so its output always includes the list.
     */
    @Override
    public final void afterToJson(JSONObject jSONObject) {
        super.afterToJson(jSONObject);
        JsonUtils.putValue(jSONObject, ooO0O0OO.ooO0O0OO(new byte[]{}, 219), this.sensorValues);
    }

    @Override
    public final void parseJson(@Nullable JSONObject jSONObject) {
        parseFields(this, jSONObject);
        afterParseJson(jSONObject);
    }

    @Override
    public final JSONObject toJson() {
        JSONObject jsonFields = toJsonFields(this, new JSONObject());
        afterToJson(jsonFields);
        return jsonFields;
    }
}
