/*
 * Converts a status handler's StatusInfo, which holds a single int status, to and from org.json
 * objects through JsonParser2 entry points that cast the model and delegate to private helpers.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.string.decoder.StringDecoder;

import com.kwad.components.core.webview.jshandler.StatusHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.text.TextDecoder;

import org.json.JSONObject;

public final class StatusInfoJsonHelper implements JsonParser2 {

    /**
     * Throws ClassCastException if the model is not a StatusInfo.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((StatusHandler.StatusInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((StatusHandler.StatusInfo) jsonModel, jsonObject);
    }

    private static void fromJson(StatusHandler.StatusInfo statusInfo, JSONObject jsonObject) {
        // A null source keeps the current status; otherwise a missing or non-numeric value sets it
        // to 0.
        if (jsonObject == null) {
            return;
        }
        statusInfo.status = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 119));
    }

    private static JSONObject toJson(StatusHandler.StatusInfo statusInfo, JSONObject jsonObject) {
        JSONObject result;
        if (jsonObject == null) {
            result = new JSONObject();
        } else {
            result = jsonObject;
        }
        // Status 0 is omitted, since reading back an absent key yields 0 anyway.
        if (statusInfo.status != 0) {
            JsonUtils.putValue(result, TextDecoder.decode(new byte[]{}, 136), statusInfo.status);
        }
        return result;
    }
}
