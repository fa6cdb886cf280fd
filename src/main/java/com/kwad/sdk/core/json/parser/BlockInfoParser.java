/*
 * Converts a BlockInfo to and from a JSONObject; parseJson and toJson cast the model and delegate
 * to private static readers and writers. Two text fields and two flags are read with empty-string
 * and false defaults. They are written only when non-empty or true, so on reading the defaults
 * stand in for anything left out.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.runtime.decoder.StringDecoder;

import com.alvotec.strings.text.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.online.monitor.block.BlockInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class BlockInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel,
                                JSONObject jSONObject) {
        readFields((BlockInfo) jsonModel,
                jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel,
                                   JSONObject jSONObject) {
        return writeFields((BlockInfo) jsonModel,
                jSONObject);
    }

    private static void readFields(BlockInfo blockInfo,
                                   JSONObject jSONObject) {
        // A null object leaves every field as it was.
        if (jSONObject == null) {
            return;
        }

        blockInfo.threadName = jSONObject.optString(StringDecoder.decode(new byte[]{}, 223));
        // Turns the text "null", which optString returns for a JSON null, into the same "" that a
        // missing key gives.
        if (JSONObject.NULL.toString()
                .equals(blockInfo.threadName)) {
            blockInfo.threadName = "";
        }

        blockInfo.errorMsg = jSONObject.optString(TextDecoder.decode(new byte[]{}, 147));
        if (JSONObject.NULL.toString()
                .equals(blockInfo.errorMsg)) {
            blockInfo.errorMsg = "";
        }

        // Absent or unparseable values read as false.
        blockInfo.isMainThread = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 29));

        blockInfo.isAnr = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 146));

    }

    private static JSONObject writeFields(BlockInfo blockInfo,
                                          JSONObject jSONObject) {
        // With a null target a new object is returned; otherwise the fields are added to the
        // caller's object, and that object is returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (blockInfo.threadName != null && !blockInfo.threadName.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 0), blockInfo.threadName);
        }

        if (blockInfo.errorMsg != null && !blockInfo.errorMsg.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 145), blockInfo.errorMsg);
        }

        // false is left out because the reader already yields false for a missing key.
        if (blockInfo.isMainThread) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 117), blockInfo.isMainThread);
        }

        if (blockInfo.isAnr) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 17), blockInfo.isAnr);
        }

        return jSONObject;
    }
}
