/*
 * Transfers the int state of PlayStateHandler.PlayStateParams between the model and a JSONObject.
 * readJson and writeJson cast the model and call static helpers. Reading gives 0 when the key is
 * missing, and writing adds the key only for a non-zero state.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.components.core.webview.tachikoma.handler.PlayStateHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaBridgeParser implements JsonParser2 {
    @Override // com.kwad.sdk.core.JsonParser2
    public final void readJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((PlayStateHandler.PlayStateParams) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((PlayStateHandler.PlayStateParams) jsonModel, jSONObject);
    }

    private static void parseFields(PlayStateHandler.PlayStateParams playStateParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt returns 0 for a missing key or an unconvertible value, which the write side
        // treats as unset.
        playStateParams.state = jSONObject.optInt(StringDecoder.decode(new byte[0], 145));
    }

    private static JSONObject writeFields(PlayStateHandler.PlayStateParams playStateParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = playStateParams.state;
        // A state of 0 is not written, so receivers must treat a missing key as state 0.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 8), i);
        }
        return jSONObject;
    }
}
