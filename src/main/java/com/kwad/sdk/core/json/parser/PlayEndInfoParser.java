/*
 * Serialises a PlayEndInfo: two int fields, type and showLandingPage3, plus the ad web card and
 * end top-toolbar sections. Ints are read with optInt and written only when non-zero, while
 * sections are recreated on each parse and written through JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.text.decode.impl.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.util.TextDecoder;

import org.json.JSONObject;

public final class PlayEndInfoParser implements JsonParser2 {
    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((PlayEndInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject buildJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((PlayEndInfo) jsonModel, jSONObject);
    }

    private static void parseJson(PlayEndInfo playEndInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        playEndInfo.type = jSONObject.optInt(StringDecoder.decode(new byte[0], 135));
        // A missing key gives 0, the same value that buildJson skips, so showLandingPage3 set to 0
        // and an absent key mean the same thing.
        playEndInfo.showLandingPage3 = jSONObject.optInt(TextDecoder.decode(new byte[0], 6));
        // Each parse makes new section instances; the nested parseJson receives null when the key
        // is absent or not an object.
        playEndInfo.adWebCardInfo = new PlayEndInfo.AdWebCardInfo();
        playEndInfo.adWebCardInfo.parseJson(jSONObject.optJSONObject(TextDecoder.decode(new byte[0], 111)));
        playEndInfo.endTopToolBarInfo = new PlayEndInfo.EndTopToolBarInfo();
        playEndInfo.endTopToolBarInfo.parseJson(jSONObject.optJSONObject(TextDecoder.decode(new byte[0], 9)));
    }

    private static JSONObject buildJson(PlayEndInfo playEndInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero values are omitted, so type 0 writes nothing while type 2 writes its key with 2.
        int i = playEndInfo.type;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 88), i);
        }
        int i2 = playEndInfo.showLandingPage3;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 120), i2);
        }
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[0], 87), playEndInfo.adWebCardInfo);
        JsonUtils.putModel(jSONObject, TextDecoder.decode(new byte[0], 45), playEndInfo.endTopToolBarInfo);
        return jSONObject;
    }
}
