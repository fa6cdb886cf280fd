/*
 * Maps a BlockEvent to and from a JSONObject. parseJson and toJson each cast the model and pass it
 * to a private static helper. Reading pulls numeric, text and list fields from keys decoded at
 * runtime and falls back to defaults when values are missing. Writing adds fields to a given or
 * new object and skips zero or empty values, except the threshold, the loop interval and the
 * sample list, which are always written.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.runtime.decoder.StringDecoder;

import com.alvotec.strings.text.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BlockEventParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel,
                                JSONObject jSONObject) {
        // The cast throws ClassCastException for any other JsonModel, so this parser must only be
        // given a BlockEvent.
        readFields((BlockEvent) jsonModel,
                jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel,
                                   JSONObject jSONObject) {
        return writeFields((BlockEvent) jsonModel,
                jSONObject);
    }

    private static void readFields(BlockEvent blockEvent,
                                   JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }

        // optLong yields 0 when the key is absent or its value is not numeric.
        blockEvent.blockDuration = jSONObject.optLong(TextDecoder.decode(new byte[]{}, 233));

        // The fallback Long is built from a decoded string on every call, before the lookup, so a
        // non-numeric decoded string would throw NumberFormatException even when the key is
        // present.
        blockEvent.blockTimeThreshold = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 59), new Long(TextDecoder.decode(new byte[]{}, 191)));

        blockEvent.blockLoopInterval = jSONObject.optLong(TextDecoder.decode(new byte[]{}, 27), new Long(StringDecoder.decode(new byte[]{}, 43)));

        blockEvent.calcBlockOverhead = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 94));

        blockEvent.currentActivity = jSONObject.optString(TextDecoder.decode(new byte[]{}, 52));
        // optString gives "" for a missing key but the text "null" for a JSON null, so that text
        // is turned into "" to match the missing case.
        if (JSONObject.NULL.toString()
                .equals(blockEvent.currentActivity)) {
            blockEvent.currentActivity = "";
        }

        blockEvent.processName = jSONObject.optString(TextDecoder.decode(new byte[]{}, 23));
        if (JSONObject.NULL.toString()
                .equals(blockEvent.processName)) {
            blockEvent.processName = "";
        }

        // A fresh list replaces any earlier samples, so input without the array leaves an empty
        // list rather than null.
        blockEvent.stackTraceSample = new ArrayList<>();
        JSONArray optJSONArray = jSONObject.optJSONArray(TextDecoder.decode(new byte[]{}, 52));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                BlockEvent.StackTraceSampleItem sample =
                        new BlockEvent.StackTraceSampleItem();
                // Each array element gets its own item instance, which parses itself and is then
                // appended, keeping array order.
                sample.parseJson(optJSONArray.optJSONObject(i));
                ((List) blockEvent.stackTraceSample).add(sample);
            }
        }

    }

    private static JSONObject writeFields(BlockEvent blockEvent,
                                          JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero is the reader's default, so leaving it out still reads back as 0.
        if (blockEvent.blockDuration != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 228), blockEvent.blockDuration);
        }

        // Written even when zero, because on reading a missing key would be replaced by the
        // decoded fallback instead of 0.
        JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 231), blockEvent.blockTimeThreshold);

        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 141), blockEvent.blockLoopInterval);

        if (blockEvent.calcBlockOverhead != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 139), blockEvent.calcBlockOverhead);
        }

        if (blockEvent.currentActivity != null && !blockEvent.currentActivity.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 161), blockEvent.currentActivity);
        }

        if (blockEvent.processName != null && !blockEvent.processName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 243), blockEvent.processName);
        }

        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 62), blockEvent.stackTraceSample);

        return jSONObject;
    }
}
