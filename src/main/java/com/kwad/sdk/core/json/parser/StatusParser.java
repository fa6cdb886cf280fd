/*
 * Converts the status int of a StatusData to and from a JSONObject. Reading falls back to a number
 * parsed from a decoded string when the key is absent. Writing adds status unconditionally, even
 * when it is 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.StatusData;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.guard.decoder.StringDecoder;

import org.json.JSONObject;

import strings.guard.runtime.decoder.core.ByteStringDecoder;

public final class StatusParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readStatus((StatusData) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeStatus((StatusData) jsonModel, jsonObject);
    }

    /**
     * Does nothing when jsonObject is null. Otherwise the fallback string is parsed with new
     * Integer, which throws NumberFormatException if it isn't a decimal int. That parse runs on
     * every call, even when the key is present.
     */
    private static void readStatus(StatusData jsonModel, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The fallback value is itself stored as an encoded number string.
        jsonModel.status = jsonObject.optInt(ByteStringDecoder.decode(new byte[]{}, 70), new Integer(StringDecoder.decode(new byte[]{}, 102)).intValue());
    }

    private static JSONObject writeStatus(StatusData jsonModel, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // There is no zero check here: status is added even when it is 0, so the key is always
        // present in the output.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 144), jsonModel.status);
        return jsonObject;
    }
}
