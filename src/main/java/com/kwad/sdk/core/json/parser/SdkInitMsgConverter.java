/*
 * Converts the SDKInitMsg model (init timing, status, error text and counters) to and from JSON.
 * Both interface methods cast the model and delegate to static helpers. Reading fills longs and
 * ints with 0 when a key is absent, except initStatus, whose default is a decoded string parsed as
 * an integer. Writing omits zeros and empty text but always emits initStatus, so a status of 0
 * survives a round trip instead of turning into that default.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.text.strings.decoding.StringDecoder;

import com.alvotec.strings.text.TextDecoder;
import com.kwad.sdk.commercial.model.SDKInitMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SdkInitMsgConverter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((SDKInitMsg) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((SDKInitMsg) jsonModel, jSONObject);
    }

    private static void readFields(SDKInitMsg sDKInitMsg, JSONObject jSONObject) {
        if (jSONObject != null) {
            // Times are read as longs; optLong yields 0 for a missing or non-numeric value.
            sDKInitMsg.launchIntervalTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 166));
            sDKInitMsg.totalDurationTime = jSONObject.optLong(TextDecoder.decode(new byte[]{}, 82));
            // The fallback is parsed before the lookup on every call, whether or not the key
            // exists; new Integer throws NumberFormatException if the decoded text is not an
            // integer.
            sDKInitMsg.initStatus = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 68), new Integer(StringDecoder.decode(new byte[]{}, 5)).intValue());
            sDKInitMsg.errorReason = jSONObject.optString(TextDecoder.decode(new byte[]{}, 108));
            if (JSONObject.NULL.toString().equals(sDKInitMsg.errorReason)) {
                sDKInitMsg.errorReason = "";
            }
            // Counters default to 0 when missing, the same value writeFields treats as unset.
            sDKInitMsg.initCount = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 217));
            sDKInitMsg.initProcess = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 230));
            sDKInitMsg.initThread = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 162));
            sDKInitMsg.intDynamicSDK = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 104));
            sDKInitMsg.intBuildNumber = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 12));
        }
    }

    private static JSONObject writeFields(SDKInitMsg sDKInitMsg, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each long is written only when non-zero; e.g. totalDurationTime = 0 writes nothing and
        // reads back as 0.
        if (sDKInitMsg.launchIntervalTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 170), sDKInitMsg.launchIntervalTime);
        }
        if (sDKInitMsg.totalDurationTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 39), sDKInitMsg.totalDurationTime);
        }
        // Written even when 0: if the key were missing, readFields would fall back to the decoded
        // default instead of the stored status.
        JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 129), sDKInitMsg.initStatus);
        if (!(sDKInitMsg.errorReason == null || sDKInitMsg.errorReason.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 107), sDKInitMsg.errorReason);
        }
        if (sDKInitMsg.initCount != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 158), sDKInitMsg.initCount);
        }
        if (sDKInitMsg.initProcess != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 163), sDKInitMsg.initProcess);
        }
        if (sDKInitMsg.initThread != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 16), sDKInitMsg.initThread);
        }
        if (sDKInitMsg.intDynamicSDK != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 146), sDKInitMsg.intDynamicSDK);
        }
        if (sDKInitMsg.intBuildNumber != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 86), sDKInitMsg.intBuildNumber);
        }
        return jSONObject;
    }
}
