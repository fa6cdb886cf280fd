/*
 * Converts the single int status of a StatusInfo2 to and from JSON. The JsonParser2 methods cast
 * the model and forward it to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.primary.impl.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Source Class: {@link com.kwad.components.core.webview.jshandler.StatusHandler.StatusInfo2}
 */
public final class StatusInfoJsonAdapter implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseJson((com.kwad.components.core.webview.jshandler.StatusHandler.StatusInfo2) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((com.kwad.components.core.webview.jshandler.StatusHandler.StatusInfo2) jsonModel, jsonObject);
    }

    private static void parseJson(com.kwad.components.core.webview.jshandler.StatusHandler.StatusInfo2 statusInfo2, JSONObject jsonObject) {
        // With a null source, nothing is read and status keeps its prior value.
        if (jsonObject == null) {
            return;
        }
        // A missing or non-numeric entry reads as 0.
        statusInfo2.status = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 158));
    }

    private static JSONObject toJson(com.kwad.components.core.webview.jshandler.StatusHandler.StatusInfo2 statusInfo2, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A status of 0 is treated as unset, so no entry is added for a model left at its default.
        if (statusInfo2.status != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 17), statusInfo2.status);
        }
        return jsonObject;
    }
}
