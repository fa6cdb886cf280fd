/*
 * Reads and writes the one int playableOrientation of AdInfo.PlayableStyleInfo through a
 * JSONObject. The JsonParser2 methods cast the model and call static helpers. A missing or
 * unreadable value reads as 0, and 0 is never written.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.text.StringCodec;

import org.json.JSONObject;

public final class PlayableStyleParser implements JsonParser2 {
    @Override // com.kwad.sdk.core.JsonParser2
    public final void readJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((AdInfo.PlayableStyleInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdInfo.PlayableStyleInfo) jsonModel, jSONObject);
    }

    private static void parseFields(AdInfo.PlayableStyleInfo playableStyleInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt yields 0 when the key is absent or its value cannot be converted to int.
        playableStyleInfo.playableOrientation = jSONObject.optInt(StringDecoder.decode(new byte[0], 151));
    }

    private static JSONObject writeFields(AdInfo.PlayableStyleInfo playableStyleInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = playableStyleInfo.playableOrientation;
        // Zero is skipped on write, so an orientation of 0 and a missing key look the same to the
        // reader.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringCodec.decode(new byte[0], 32), i);
        }
        return jSONObject;
    }
}
