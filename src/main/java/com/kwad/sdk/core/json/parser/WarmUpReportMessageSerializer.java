/*
 * Reads and writes the seven fields of a WarmUpReportMessage in a JSONObject: two ints, four
 * strings and a long. parseJson and toJson cast the JsonModel and delegate to static helpers. The
 * reader applies optX defaults, turns "null" text into "", and skips all work on a null object.
 * The writer always emits downloadStatus but leaves out zero numbers and empty or null strings,
 * filling the given object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.runtime.decoder.ObfuscatedStringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.resourceCache.model.WarmUpReportMessage;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.core.StringDecoder;

import org.json.JSONObject;

public final class WarmUpReportMessageSerializer implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFromJson((WarmUpReportMessage) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeToJson((WarmUpReportMessage) model, json);
    }

    private static void readFromJson(WarmUpReportMessage warmUpReportMessage, JSONObject json) {
        if (json != null) {
            // The fallback for a missing or non-numeric status is parsed from a decoded string by
            // the Integer constructor, so that string must hold an integer literal; otherwise
            // NumberFormatException escapes before any field is assigned.
            warmUpReportMessage.downloadStatus = json.optInt(StringDecoder.decode(new byte[]{}, 29), new Integer(StringDecoder.decode(new byte[]{}, 192)).intValue());
            // A missing or unparsable resourceType reads as 0, which is also the value the writer
            // omits.
            warmUpReportMessage.resourceType = json.optInt(ObfuscatedStringDecoder.decode(new byte[]{}, 125));
            warmUpReportMessage.resourceKey = json.optString(StringDecoder.decode(new byte[]{}, 21));
            // optString returns "null" for a JSON null, and each string field maps that text to
            // "".
            if (JSONObject.NULL.toString().equals(warmUpReportMessage.resourceKey)) {
                warmUpReportMessage.resourceKey = "";
            }
            warmUpReportMessage.url = json.optString(ObfuscatedStringDecoder.decode(new byte[]{}, 12));
            if (JSONObject.NULL.toString().equals(warmUpReportMessage.url)) {
                warmUpReportMessage.url = "";
            }
            warmUpReportMessage.localItems = json.optString(ObfuscatedStringDecoder.decode(new byte[]{}, 188));
            if (JSONObject.NULL.toString().equals(warmUpReportMessage.localItems)) {
                warmUpReportMessage.localItems = "";
            }
            warmUpReportMessage.configItems = json.optString(ObfuscatedStringDecoder.decode(new byte[]{}, 26));
            if (JSONObject.NULL.toString().equals(warmUpReportMessage.configItems)) {
                warmUpReportMessage.configItems = "";
            }
            // A missing freeDisk reads as 0L.
            warmUpReportMessage.freeDisk = json.optLong(StringDecoder.decode(new byte[]{}, 126));
        }
    }

    private static JSONObject writeToJson(WarmUpReportMessage warmUpReportMessage, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // downloadStatus has no zero check and is written even when 0, unlike every other numeric
        // field in this method.
        JsonUtils.putValue(json, ObfuscatedStringDecoder.decode(new byte[]{}, 247), warmUpReportMessage.downloadStatus);
        // A zero resourceType is treated as unset and left out.
        if (!(warmUpReportMessage.resourceType == 0)) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 185), warmUpReportMessage.resourceType);
        }
        String resourceKey = warmUpReportMessage.resourceKey;
        // Each string field below follows the same rule: null or "" writes no key.
        if (!(resourceKey == null || resourceKey.equals(""))) {
            JsonUtils.putValue(json, ObfuscatedStringDecoder.decode(new byte[]{}, 137), warmUpReportMessage.resourceKey);
        }
        String url = warmUpReportMessage.url;
        if (!(url == null || url.equals(""))) {
            JsonUtils.putValue(json, ObfuscatedStringDecoder.decode(new byte[]{}, 164), warmUpReportMessage.url);
        }
        String localItems = warmUpReportMessage.localItems;
        if (!(localItems == null || localItems.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 56), warmUpReportMessage.localItems);
        }
        String configItems = warmUpReportMessage.configItems;
        if (!(configItems == null || configItems.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 52), warmUpReportMessage.configItems);
        }
        // freeDisk of 0 is omitted, so a reader falls back to optLong's 0 and sees the same value.
        if (warmUpReportMessage.freeDisk != 0) {
            JsonUtils.putValue(json, ObfuscatedStringDecoder.decode(new byte[]{}, 206), warmUpReportMessage.freeDisk);
        }
        // The returned object is the caller's instance when one was passed, with these keys added
        // or replaced.
        return json;
    }
}
