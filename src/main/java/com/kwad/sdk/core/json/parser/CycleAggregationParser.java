/*
 * Copies two cycle aggregation settings, a boolean switch and an int interval, between a
 * JSONObject and an AdGlobalConfigInfo.CycleAggregationInfo. parseJson and toJson only cast the
 * model and hand it to readFields or writeFields, and a model of another type makes the cast throw
 * ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import strings.runtime.cipher.table.lookup.StringCipher;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.secure.codec.StringDecoder;

import org.json.JSONObject;

public final class CycleAggregationParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonInitiator, JSONObject json) {
        readFields((AdGlobalConfigInfo.CycleAggregationInfo) jsonInitiator, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonInitiator, JSONObject json) {
        return writeFields((AdGlobalConfigInfo.CycleAggregationInfo) jsonInitiator, json);
    }

    /**
     * A null json leaves every field as it was, and a missing key reads as false or 0, the same
     * values writeFields leaves out.
     */
    private static void readFields(AdGlobalConfigInfo.CycleAggregationInfo instance, JSONObject json) {
        if (json == null) {
            return;
        }

        instance.cycleAggregationSwitch = json.optBoolean(StringDecoder.decode(new byte[]{}, 60));
        instance.cycleAggregationInterval = json.optInt(StringCipher.decode(new byte[]{}, 95));
    }

    private static JSONObject writeFields(AdGlobalConfigInfo.CycleAggregationInfo instance, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // Only non-default values are written, so a false switch with interval 0 adds no keys and
        // the passed or new object comes back unchanged.
        if (instance.cycleAggregationSwitch) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 21), instance.cycleAggregationSwitch);
        }
        if (instance.cycleAggregationInterval != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 15), instance.cycleAggregationInterval);
        }
        return json;
    }
}
