/*
 * Maps the single boolean Ready of TachikomaState2 to and from JSON, using the same
 * cast-and-delegate JsonParser2 pattern as the other parsers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaState2;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.util.TextDecoder;

import org.json.JSONObject;

public final class TachikomaStateParser implements JsonParser2 {
    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((TachikomaState2) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject buildJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((TachikomaState2) jsonModel, jSONObject);
    }

    private static void parseJson(TachikomaState2 tachikomaState, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optBoolean yields false for a missing key and for a value that is neither a boolean nor
        // the string "true" or "false"; the string "TRUE" gives true because the match ignores
        // case.
        tachikomaState.Ready = jSONObject.optBoolean(TextDecoder.decode(new byte[0], 239));
    }

    private static JSONObject buildJson(TachikomaState2 tachikomaState, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        boolean z = tachikomaState.Ready;
        // False is not written and reads back as false through optBoolean's default, so only a
        // true value adds the key.
        if (z) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[0], 69), z);
        }
        return jSONObject;
    }
}
