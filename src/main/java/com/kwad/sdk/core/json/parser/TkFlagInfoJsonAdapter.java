/*
 * Reads and writes the boolean enabled flag of a TkFlagInfo as JSON. The JsonParser2 methods cast
 * the model and delegate to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.alvotec.strings.secondary.SecondaryStringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Source Class: {@link com.kwad.components.core.webview.tachikoma.model.TkFlagInfo}
 */
public final class TkFlagInfoJsonAdapter implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseJson((com.kwad.components.core.webview.tachikoma.model.TkFlagInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((com.kwad.components.core.webview.tachikoma.model.TkFlagInfo) jsonModel, jsonObject);
    }

    private static void parseJson(com.kwad.components.core.webview.tachikoma.model.TkFlagInfo tkFlagInfo, JSONObject jsonObject) {
        // A null source leaves the flag unchanged.
        if (jsonObject == null) {
            return;
        }
        // optBoolean gives false when the entry is missing, or when it is neither a boolean nor
        // boolean text.
        tkFlagInfo.enabled = jsonObject.optBoolean(SecondaryStringDecoder.decode(new byte[]{}, 106));
    }

    private static JSONObject toJson(com.kwad.components.core.webview.tachikoma.model.TkFlagInfo tkFlagInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Only true is written, so a false flag adds no entry to the object.
        if (tkFlagInfo.enabled) {
            JsonUtils.putValue(jsonObject, SecondaryStringDecoder.decode(new byte[]{}, 133), tkFlagInfo.enabled);
        }
        return jsonObject;
    }
}
