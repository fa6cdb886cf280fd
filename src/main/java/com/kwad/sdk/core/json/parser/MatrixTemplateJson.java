/*
 * Serializes an AdMatrixInfo.MatrixTemplate made of three strings and one long version code.
 * parseJson and toJson cast the model and call the static helpers. Reading normalizes each string
 * so that a JSON null becomes "". Writing emits a field only when it is non-default, so absent
 * keys and default values end up the same after a write and a read.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.app.text.codec.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class MatrixTemplateJson implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((AdMatrixInfo.MatrixTemplate) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdMatrixInfo.MatrixTemplate) model, json);
    }

    /**
     * On a null json the model keeps its current values. Otherwise all four fields are reassigned,
     * and missing keys give "" or 0.
     */
    private static void readFields(AdMatrixInfo.MatrixTemplate matrixTemplate, JSONObject json) {
        if (json == null) {
            return;
        }
        matrixTemplate.templateUrl = json.optString(TextDecoder.decode(new byte[]{}, 213));
        // This check follows each optString because optString returns "null" for a JSON null.
        // Without it, templateUrl could hold that literal text.
        if (JSONObject.NULL.toString().equals(matrixTemplate.templateUrl)) {
            matrixTemplate.templateUrl = "";
        }
        matrixTemplate.templateVersion = json.optString(StringDecoder.decode(new byte[]{}, 228));
        if (JSONObject.NULL.toString().equals(matrixTemplate.templateVersion)) {
            matrixTemplate.templateVersion = "";
        }
        // optLong yields 0 when the key is missing or the value cannot be read as a number.
        matrixTemplate.templateVersionCode = json.optLong(StringDecoder.decode(new byte[]{}, 31));
        matrixTemplate.templateMd5 = json.optString(StringDecoder.decode(new byte[]{}, 220));
        if (JSONObject.NULL.toString().equals(matrixTemplate.templateMd5)) {
            matrixTemplate.templateMd5 = "";
        }
    }

    private static JSONObject writeFields(AdMatrixInfo.MatrixTemplate matrixTemplate, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (matrixTemplate.templateUrl != null && !matrixTemplate.templateUrl.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 2), matrixTemplate.templateUrl);
        }
        if (matrixTemplate.templateVersion != null && !matrixTemplate.templateVersion.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 72), matrixTemplate.templateVersion);
        }
        // A version code of 0 is skipped, so a template read without a code writes none back out.
        if (matrixTemplate.templateVersionCode != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 118), matrixTemplate.templateVersionCode);
        }
        if (matrixTemplate.templateMd5 != null && !matrixTemplate.templateMd5.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 51), matrixTemplate.templateMd5);
        }
        return json;
    }
}
