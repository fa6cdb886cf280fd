/*
 * Maps an AdTaskStat to and from a JSONObject: parseJson and toJson cast the model and delegate to
 * parseFields and writeFields. Three int fields and a long timestamp are read with a default of 0
 * and written only when nonzero.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.request.model.AdTaskStat;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.KeyDecoder;

import org.json.JSONObject;

public final class AdRequestParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((AdTaskStat) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdTaskStat) jsonModel, jSONObject);
    }

    private static void parseFields(AdTaskStat taskStat, JSONObject jSONObject) {
        // A null source leaves every field of the model as it was.
        if (jSONObject == null) {
            return;
        }
        taskStat.adStyle = jSONObject.optInt(StringDecoder.decode(new byte[0], 213));
        taskStat.taskType = jSONObject.optInt(KeyDecoder.decode(new byte[0], 157));
        taskStat.count = jSONObject.optInt(KeyDecoder.decode(new byte[0], 241));
        // optLong keeps the full 64-bit range, which an int read could not hold.
        taskStat.timestamp = jSONObject.optLong(KeyDecoder.decode(new byte[0], 36));
    }

    private static JSONObject writeFields(AdTaskStat taskStat, JSONObject jSONObject) {
        // With no target object a fresh one is built, so the caller always gets a non-null result.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int adStyle = taskStat.adStyle;
        if (adStyle != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 56), adStyle);
        }
        int taskType = taskStat.taskType;
        if (taskType != 0) {
            JsonUtils.putValue(jSONObject, KeyDecoder.decode(new byte[0], 10), taskType);
        }
        int count = taskStat.count;
        if (count != 0) {
            JsonUtils.putValue(jSONObject, KeyDecoder.decode(new byte[0], 33), count);
        }
        long timestamp = taskStat.timestamp;
        // A zero timestamp is skipped like the int fields, and parsing turns the missing key back
        // into 0.
        if (timestamp != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 189), timestamp);
        }
        return jSONObject;
    }
}
