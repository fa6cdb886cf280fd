/*
 * Reads and writes the three text labels of an AdMatrixInfo.DownloadTexts model against a
 * JSONObject. fromJson and toJson cast the model and delegate to readFields and writeFields. The
 * reader overwrites each label whenever JSON is given, and the writer emits only labels that hold
 * text, so the output has anywhere from zero to three keys.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.decode.impl.StringDecoder;

import com.alvotec.strings.text.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class DownloadTextsParser implements JsonParser2 {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdMatrixInfo.DownloadTexts) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdMatrixInfo.DownloadTexts) jsonModel, jSONObject);
    }

    /**
     * A null JSON object leaves all three labels as they were, while a missing key sets its label
     * to the empty string.
     */
    private static void readFields(AdMatrixInfo.DownloadTexts downloadTexts, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A JSON null read through optString arrives as the text "null"; such values are stored as empty strings.
        downloadTexts.adActionDescription =
                jSONObject.optString(TextDecoder.decode(new byte[]{}, 97));
        if (JSONObject.NULL.toString().equals(downloadTexts.adActionDescription)) {
            downloadTexts.adActionDescription = "";
        }
        downloadTexts.installAppLabel =
                jSONObject.optString(TextDecoder.decode(new byte[]{}, 47));
        if (JSONObject.NULL.toString().equals(downloadTexts.installAppLabel)) {
            downloadTexts.installAppLabel = "";
        }
        downloadTexts.openAppLabel =
                jSONObject.optString(StringDecoder.decode(new byte[]{}, 5));
        if (JSONObject.NULL.toString().equals(downloadTexts.openAppLabel)) {
            downloadTexts.openAppLabel = "";
        }
    }

    /**
     * Fills and returns the given object, or a new one if passed null. A label that is null or
     * empty adds no key, so with only openAppLabel set the output has a single entry.
     */
    private static JSONObject writeFields(AdMatrixInfo.DownloadTexts downloadTexts, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (downloadTexts.adActionDescription != null && !downloadTexts.adActionDescription.equals("")) {
            JsonUtils.putValue(jSONObject,
                    StringDecoder.decode(new byte[]{}, 135),
                    downloadTexts.adActionDescription);
        }
        if (downloadTexts.installAppLabel != null && !downloadTexts.installAppLabel.equals("")) {
            JsonUtils.putValue(jSONObject,
                    StringDecoder.decode(new byte[]{}, 145),
                    downloadTexts.installAppLabel);
        }
        if (downloadTexts.openAppLabel != null && !downloadTexts.openAppLabel.equals("")) {
            JsonUtils.putValue(jSONObject,
                    TextDecoder.decode(new byte[]{}, 71),
                    downloadTexts.openAppLabel);
        }
        return jSONObject;
    }
}
