/*
 * Moves the single playableExtraData string of PlayableExtraHandler.PlayableExtraParams between
 * the model and a JSONObject. readJson and writeJson cast the model and delegate to static
 * helpers. Reading turns a missing key or JSON null into an empty string, and writing omits that
 * string when it is null or empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.PlayableExtraHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.text.StringCodec;

import org.json.JSONObject;

public final class PlayableExtraParser implements JsonParser2 {
    @Override // com.kwad.sdk.core.JsonParser2
    public final void readJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((PlayableExtraHandler.PlayableExtraParams) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((PlayableExtraHandler.PlayableExtraParams) jsonModel, jSONObject);
    }

    private static void parseFields(PlayableExtraHandler.PlayableExtraParams playableExtraParams, JSONObject jSONObject) {
        // A null source leaves the existing playableExtraData untouched.
        if (jSONObject == null) {
            return;
        }
        playableExtraParams.playableExtraData = jSONObject.optString(StringCodec.decode(new byte[0], 196));
        // optString returns "null" for a JSON null value, so this comparison stores "" instead.
        if (JSONObject.NULL.toString().equals(playableExtraParams.playableExtraData)) {
            playableExtraParams.playableExtraData = "";
        }
    }

    private static JSONObject writeFields(PlayableExtraHandler.PlayableExtraParams playableExtraParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = playableExtraParams.playableExtraData;
        // Null or empty data adds no key, so an empty result from the read side is not written
        // back out.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringCodec.decode(new byte[0], 204), playableExtraParams.playableExtraData);
        }
        return jSONObject;
    }
}
