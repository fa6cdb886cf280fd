/*
 * Serializes AdInfo.CallBackStrategyInfo, which holds two millisecond integers and two switches;
 * parseJson and toJson cast the model and delegate to private static helpers. The integers fall
 * back to values parsed from decoded strings when absent, and they are always written. The
 * switches default to false and are written only when true.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.runtime.decoder.StringDecoder;

import com.alvotec.strings.text.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CallBackStrategyInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel,
                                JSONObject jSONObject) {
        readFields((AdInfo.CallBackStrategyInfo) jsonModel,
                jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel,
                                   JSONObject jSONObject) {
        return writeFields((AdInfo.CallBackStrategyInfo) jsonModel,
                jSONObject);
    }

    private static void readFields(AdInfo.CallBackStrategyInfo callBackStrategyInfo,
                                   JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }

        // Both Integer fallbacks are parsed from decoded strings on every call, before the lookup,
        // so a non-numeric decoded string throws NumberFormatException whether or not the key
        // exists.
        callBackStrategyInfo.impressionCheckMs = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 186), new Integer(StringDecoder.decode(new byte[]{}, 145)));

        callBackStrategyInfo.callBackAdvanceMs = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 116), new Integer(StringDecoder.decode(new byte[]{}, 141)));

        // A missing key, or a value that is neither a boolean nor the text "true" or "false",
        // reads as false.
        callBackStrategyInfo.serverCheckSwitch = jSONObject.optBoolean(TextDecoder.decode(new byte[]{}, 158));

        callBackStrategyInfo.rewardAdvanceSwitch = jSONObject.optBoolean(TextDecoder.decode(new byte[]{}, 135));

    }

    private static JSONObject writeFields(AdInfo.CallBackStrategyInfo callBackStrategyInfo,
                                          JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Always written so that a stored 0 reads back as 0 rather than being replaced by the
        // fallback.
        JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 44), callBackStrategyInfo.impressionCheckMs);

        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 225), callBackStrategyInfo.callBackAdvanceMs);

        // Only true is written, since false is the reader's default.
        if (callBackStrategyInfo.serverCheckSwitch) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 161), callBackStrategyInfo.serverCheckSwitch);
        }

        if (callBackStrategyInfo.rewardAdvanceSwitch) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 181), callBackStrategyInfo.rewardAdvanceSwitch);
        }

        return jSONObject;
    }
}
