/*
 * Maps the card switch and show time of an AdMatrixInfo.InstalledActivateInfo to and from a
 * JSONObject. Each public method casts the model and delegates to a private static helper. The
 * writer skips false and zero, so a model holding only defaults serializes to an object with none
 * of these keys.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.crypt.runtime.StringDecoder;

import com.guard.text.cipher.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class InstalledActivateInfoJsonParser implements JsonParser2 {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Passing a model of another type fails here with ClassCastException.
        readFields((AdMatrixInfo.InstalledActivateInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((AdMatrixInfo.InstalledActivateInfo) jsonModel, jsonObject);
    }

    private static void readFields(AdMatrixInfo.InstalledActivateInfo installedActivateInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            // A missing or non-boolean value gives false.
            installedActivateInfo.cardSwitch = jsonObject.optBoolean(StringDecoder.decode(new byte[0], 53));
            // optLong falls back to 0 when the key is missing or not numeric.
            installedActivateInfo.showTime = jsonObject.optLong(TextDecoder.decrypt(new byte[0], 171));
        }
    }

    private static JSONObject writeFields(AdMatrixInfo.InstalledActivateInfo installedActivateInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // False and zero are skipped here, and the reader gives the same defaults for absent keys.
        if (installedActivateInfo.cardSwitch) {
            JsonUtils.putValue(jsonObject, TextDecoder.decrypt(new byte[0], 62), installedActivateInfo.cardSwitch);
        }
        if (installedActivateInfo.showTime != 0L) {
            JsonUtils.putValue(jsonObject, TextDecoder.decrypt(new byte[0], 81), installedActivateInfo.showTime);
        }
        return jsonObject;
    }
}
