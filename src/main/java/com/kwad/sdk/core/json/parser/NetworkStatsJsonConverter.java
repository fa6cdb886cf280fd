/*
 * Converts a NetworkStats object to and from an org.json JSONObject through the JsonParser2
 * interface: parseJson and toJson cast the generic JsonModel and hand it to two static helpers
 * that work on the same set of public fields. Reading copies each key into its field with optLong,
 * optInt or optString, so a missing or mistyped key leaves the field at zero or an empty string.
 * Writing puts only fields that are non-zero or non-empty, so a zero or empty field and an absent
 * key stand for the same state. Each key name comes from a StringDecoder.decode call at run time
 * rather than from a literal.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;

import org.json.JSONObject;

/**
 * Holds no state, so one instance can serve any number of objects and calls; all the work happens
 * in the static helpers below.
 */
public final class NetworkStatsJsonConverter
        implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast means any JsonModel other than a NetworkStats throws ClassCastException before
        // a single field is read.
        parseNetworkStats((com.kwad.sdk.core.network.NetworkStats) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Returns whatever the builder returns: the caller's JSONObject filled in place, or a new
        // one when null was passed.
        return buildNetworkStatsJson((com.kwad.sdk.core.network.NetworkStats) jsonModel, jsonObject);
    }

    /**
     * Fills the given NetworkStats in place, and no field is left as it was: a key that is absent
     * sets its field to the opt default, 0 or an empty string, so parsing twice into the same
     * object does not merge the two sources.
     */
    private static void parseNetworkStats(com.kwad.sdk.core.network.NetworkStats networkStats,
                                          JSONObject jsonObject) {
        // A null source leaves every field untouched, and because this return comes before
        // networkStats is dereferenced, a null model is tolerated only in this case.
        if (jsonObject == null) {
            return;
        }
        // optLong takes the value's long form, so a JSON number with a fraction such as 12.9 is
        // truncated to 12, and a missing key gives 0.
        networkStats.requestStartTime =
                jsonObject.optLong(com.alvotec.strings.internal.StringDecoder.decode(new byte[]{}, 48));
        networkStats.requestEndTime =
                jsonObject.optLong(app.codec.text.runtime.decoder.StringDecoder.decode(new byte[]{}, 187));
        networkStats.totalCost =
                jsonObject.optLong(app.codec.text.runtime.decoder.StringDecoder.decode(new byte[]{}, 244));
        // retryCount and the other int fields use optInt, which truncates in the same way and also
        // gives 0 for a missing key, the same value the builder treats as not set.
        networkStats.retryCount =
                jsonObject.optInt(app.codec.text.runtime.decoder.StringDecoder.decode(new byte[]{}, 13));
        networkStats.dnsStartTime =
                jsonObject.optLong(com.alvotec.strings.internal.StringDecoder.decode(new byte[]{}, 182));
        networkStats.dnsCost =
                jsonObject.optLong(app.codec.text.runtime.decoder.StringDecoder.decode(new byte[]{}, 41));
        networkStats.connectStartTime =
                jsonObject.optLong(com.alvotec.strings.internal.StringDecoder.decode(new byte[]{}, 159));
        networkStats.connectCost =
                jsonObject.optLong(app.codec.text.runtime.decoder.StringDecoder.decode(new byte[]{}, 120));
        networkStats.tlsStartTime =
                jsonObject.optLong(com.alvotec.strings.internal.StringDecoder.decode(new byte[]{}, 195));
        networkStats.tlsCost =
                jsonObject.optLong(app.codec.text.runtime.decoder.StringDecoder.decode(new byte[]{}, 163));
        networkStats.requestSendStartTime =
                jsonObject.optLong(app.codec.text.runtime.decoder.StringDecoder.decode(new byte[]{}, 9));
        networkStats.requestSendCost =
                jsonObject.optLong(com.alvotec.strings.internal.StringDecoder.decode(new byte[]{}, 63));
        networkStats.waitResponseCost =
                jsonObject.optLong(com.alvotec.strings.internal.StringDecoder.decode(new byte[]{}, 79));
        networkStats.responseStartTime =
                jsonObject.optLong(com.alvotec.strings.internal.StringDecoder.decode(new byte[]{}, 228));
        networkStats.responseCost =
                jsonObject.optLong(app.codec.text.runtime.decoder.StringDecoder.decode(new byte[]{}, 126));
        networkStats.requestSize =
                jsonObject.optLong(app.codec.text.runtime.decoder.StringDecoder.decode(new byte[]{}, 34));
        networkStats.responseSize =
                jsonObject.optLong(com.alvotec.strings.internal.StringDecoder.decode(new byte[]{}, 160));
        networkStats.httpCode =
                jsonObject.optInt(app.codec.text.runtime.decoder.StringDecoder.decode(new byte[]{}, 232));
        // optString returns the text of JSONObject.NULL when the JSON holds null, so this check
        // maps that back to the empty string; a real string with exactly that text is cleared as
        // well.
        networkStats.url =
                jsonObject.optString(com.alvotec.strings.internal.StringDecoder.decode(new byte[]{}, 114));
        if (org.json.JSONObject.NULL.toString().equals(networkStats.url)) {
            networkStats.url = "";
        }
        networkStats.connectionReused =
                jsonObject.optInt(app.codec.text.runtime.decoder.StringDecoder.decode(new byte[]{}, 196));
        networkStats.result =
                jsonObject.optInt(app.codec.text.runtime.decoder.StringDecoder.decode(new byte[]{}, 241));
        networkStats.parseCost =
                jsonObject.optLong(com.alvotec.strings.internal.StringDecoder.decode(new byte[]{}, 1));
        // Same null-text handling as url, so the builder's empty check later treats a JSON null
        // message as absent and does not write it back.
        networkStats.errorMessage =
                jsonObject.optString(app.codec.text.runtime.decoder.StringDecoder.decode(new byte[]{}, 58));
        if (org.json.JSONObject.NULL.toString().equals(networkStats.errorMessage)) {
            networkStats.errorMessage = "";
        }
        // The int fields from here to the end use 0 as their not-set value, which matches the
        // builder leaving them out when they are 0.
        networkStats.errorCode =
                jsonObject.optInt(app.codec.text.runtime.decoder.StringDecoder.decode(new byte[]{}, 49));
        networkStats.networkType =
                jsonObject.optInt(com.alvotec.strings.internal.StringDecoder.decode(new byte[]{}, 132));
        networkStats.protocolType =
                jsonObject.optInt(app.codec.text.runtime.decoder.StringDecoder.decode(new byte[]{}, 164));
        networkStats.cacheType =
                jsonObject.optInt(app.codec.text.runtime.decoder.StringDecoder.decode(new byte[]{}, 241));
    }

    /**
     * Writes the NetworkStats fields into jsonObject and returns it; with a null argument a fresh
     * JSONObject is created, otherwise keys are added to the caller's object, which is also the
     * object returned.
     */
    private static JSONObject buildNetworkStatsJson(com.kwad.sdk.core.network.NetworkStats networkStats,
                                                    JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Each long field is written only when it differs from 0: for example, a requestStartTime
        // of 0 adds no key while 1500 adds one, and a reader using optLong sees 0 for the missing
        // key either way.
        if (networkStats.requestStartTime != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    com.alvotec.strings.internal.StringDecoder.decode(new byte[]{}, 216), networkStats.requestStartTime);
        }
        if (networkStats.requestEndTime != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    app.codec.text.runtime.decoder.StringDecoder.decode(new byte[]{}, 131), networkStats.requestEndTime);
        }
        if (networkStats.totalCost != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    app.codec.text.runtime.decoder.StringDecoder.decode(new byte[]{}, 227), networkStats.totalCost);
        }
        if (networkStats.retryCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    com.alvotec.strings.internal.StringDecoder.decode(new byte[]{}, 32), networkStats.retryCount);
        }
        if (networkStats.dnsStartTime != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    com.alvotec.strings.internal.StringDecoder.decode(new byte[]{}, 242), networkStats.dnsStartTime);
        }
        if (networkStats.dnsCost != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    com.alvotec.strings.internal.StringDecoder.decode(new byte[]{}, 212), networkStats.dnsCost);
        }
        if (networkStats.connectStartTime != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    com.alvotec.strings.internal.StringDecoder.decode(new byte[]{}, 87), networkStats.connectStartTime);
        }
        if (networkStats.connectCost != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    com.alvotec.strings.internal.StringDecoder.decode(new byte[]{}, 216), networkStats.connectCost);
        }
        if (networkStats.tlsStartTime != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    app.codec.text.runtime.decoder.StringDecoder.decode(new byte[]{}, 88), networkStats.tlsStartTime);
        }
        if (networkStats.tlsCost != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    app.codec.text.runtime.decoder.StringDecoder.decode(new byte[]{}, 56), networkStats.tlsCost);
        }
        if (networkStats.requestSendStartTime != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    com.alvotec.strings.internal.StringDecoder.decode(new byte[]{}, 213), networkStats.requestSendStartTime);
        }
        if (networkStats.requestSendCost != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    app.codec.text.runtime.decoder.StringDecoder.decode(new byte[]{}, 216), networkStats.requestSendCost);
        }
        if (networkStats.waitResponseCost != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    com.alvotec.strings.internal.StringDecoder.decode(new byte[]{}, 160), networkStats.waitResponseCost);
        }
        if (networkStats.responseStartTime != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    app.codec.text.runtime.decoder.StringDecoder.decode(new byte[]{}, 99), networkStats.responseStartTime);
        }
        if (networkStats.responseCost != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    com.alvotec.strings.internal.StringDecoder.decode(new byte[]{}, 112), networkStats.responseCost);
        }
        if (networkStats.requestSize != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    com.alvotec.strings.internal.StringDecoder.decode(new byte[]{}, 117), networkStats.requestSize);
        }
        if (networkStats.responseSize != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    com.alvotec.strings.internal.StringDecoder.decode(new byte[]{}, 163), networkStats.responseSize);
        }
        // httpCode follows the int rule: a status such as 200 is written, while 0 means no code
        // and is skipped.
        if (networkStats.httpCode != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    app.codec.text.runtime.decoder.StringDecoder.decode(new byte[]{}, 70), networkStats.httpCode);
        }
        // Strings need both tests: null would make equals throw, and the empty string is what the
        // parser produces for a missing key, so neither is written.
        if (networkStats.url != null && !networkStats.url.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    app.codec.text.runtime.decoder.StringDecoder.decode(new byte[]{}, 4), networkStats.url);
        }
        // The test is only against 0, so a negative int such as -1 is still written; only the zero
        // value is dropped.
        if (networkStats.connectionReused != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    com.alvotec.strings.internal.StringDecoder.decode(new byte[]{}, 249), networkStats.connectionReused);
        }
        if (networkStats.result != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    com.alvotec.strings.internal.StringDecoder.decode(new byte[]{}, 148), networkStats.result);
        }
        if (networkStats.parseCost != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    com.alvotec.strings.internal.StringDecoder.decode(new byte[]{}, 206), networkStats.parseCost);
        }
        // Same null-or-empty rule as url, so an error message the parser normalised from a JSON
        // null is left out here.
        if (networkStats.errorMessage != null && !networkStats.errorMessage.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    app.codec.text.runtime.decoder.StringDecoder.decode(new byte[]{}, 107), networkStats.errorMessage);
        }
        if (networkStats.errorCode != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    com.alvotec.strings.internal.StringDecoder.decode(new byte[]{}, 230), networkStats.errorCode);
        }
        if (networkStats.networkType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    app.codec.text.runtime.decoder.StringDecoder.decode(new byte[]{}, 207), networkStats.networkType);
        }
        if (networkStats.protocolType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    app.codec.text.runtime.decoder.StringDecoder.decode(new byte[]{}, 104), networkStats.protocolType);
        }
        if (networkStats.cacheType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    com.alvotec.strings.internal.StringDecoder.decode(new byte[]{}, 124), networkStats.cacheType);
        }
        // Returns the same reference that was filled, so callers can keep putting other keys onto
        // it.
        return jsonObject;
    }
}
