/*
 * Moves a TkStateInfo's boolean enabled flag and int state between the model and a JSONObject. The
 * JsonParser2 methods cast the model and call private static helpers. Missing entries read as
 * false and 0, and those same values are skipped when writing.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.primary.impl.StringDecoder;

import com.alvotec.strings.secondary.SecondaryStringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Source Class: {@link com.kwad.components.core.webview.tachikoma.handler.TkStateHandler.TkStateInfo}
 */
public final class TkStateInfoJsonAdapter implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseJson((com.kwad.components.core.webview.tachikoma.handler.TkStateHandler.TkStateInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((com.kwad.components.core.webview.tachikoma.handler.TkStateHandler.TkStateInfo) jsonModel, jsonObject);
    }

    private static void parseJson(com.kwad.components.core.webview.tachikoma.handler.TkStateHandler.TkStateInfo tkStateInfo, JSONObject jsonObject) {
        // A null source leaves both fields unchanged.
        if (jsonObject == null) {
            return;
        }
        // optBoolean returns false for a missing entry, or for one that is neither a boolean nor
        // boolean text. The optInt on the next line returns 0 for a missing or non-numeric entry.
        tkStateInfo.enabled = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 158));
        tkStateInfo.state = jsonObject.optInt(SecondaryStringDecoder.decode(new byte[]{}, 143));
    }

    private static JSONObject toJson(com.kwad.components.core.webview.tachikoma.handler.TkStateHandler.TkStateInfo tkStateInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            // Without a target, a new JSONObject is made. Otherwise the caller's object is filled
            // and returned.
            jsonObject = new JSONObject();
        }
        // Only a true flag is written.
        if (tkStateInfo.enabled) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 20), tkStateInfo.enabled);
        }
        // A state of 0 is left out, while any other value, negative included, is put.
        if (tkStateInfo.state != 0) {
            JsonUtils.putValue(jsonObject, SecondaryStringDecoder.decode(new byte[]{}, 189), tkStateInfo.state);
        }
        return jsonObject;
    }
}
