/*
 * Serializes the result fields of TemplateLogBuilder (status, error message, result code, report
 * type and retry count) to and from JSON. Parsing fills every field, using 0 or "" for an absent
 * status, code or message, and defaults parsed from decoded strings for the last two. Writing
 * drops a zero status or code and an empty message, but always writes report type and retry count.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.adlog.report.TemplateLogBuilder;
import com.kwad.sdk.utils.JsonUtils;
import com.stringprotect.runtime.decoder.StringDecoder;

import org.json.JSONObject;

import stringprotect.runtime.cipher.table.codec.StringCipher;

public final class AdLogResultJsonParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseResultInfo((TemplateLogBuilder) jsonModel, jsonObject);
    }

    private static void parseResultInfo(TemplateLogBuilder templateLogBuilder, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing status or resultCode reads as 0 through optInt.
        templateLogBuilder.status = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 98));
        templateLogBuilder.errorMessage = jsonObject.optString(StringCipher.decrypt(new byte[]{}, 125));
        // An explicit JSON null comes back from optString as the text "null" and is normalized to
        // "".
        if (JSONObject.NULL.toString().equals(templateLogBuilder.errorMessage)) {
            templateLogBuilder.errorMessage = "";
        }
        templateLogBuilder.resultCode = jsonObject.optInt(StringCipher.decrypt(new byte[]{}, 102));
        // Both defaults come from strings parsed with new Integer, evaluated before the lookup
        // whether or not the key is present.
        templateLogBuilder.reportType = jsonObject.optInt(StringCipher.decrypt(new byte[]{}, 51), new Integer(StringCipher.decrypt(new byte[]{}, 188)).intValue());
        templateLogBuilder.retryCount = jsonObject.optInt(StringCipher.decrypt(new byte[]{}, 21), new Integer(StringDecoder.decode(new byte[]{}, 102)).intValue());
    }

    private static JSONObject toResultJson(TemplateLogBuilder templateLogBuilder, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int status = templateLogBuilder.status;
        // A status of 0 is omitted; a reader using optInt sees 0 again, so nothing is lost.
        if (status != 0) {
            JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[]{}, 217), status);
        }
        String errorMessage = templateLogBuilder.errorMessage;
        if (errorMessage != null && !errorMessage.equals("")) {
            JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[]{}, 72), templateLogBuilder.errorMessage);
        }
        int resultCode = templateLogBuilder.resultCode;
        if (resultCode != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 92), resultCode);
        }
        // These two fields are written unconditionally, so a zero value still appears in the
        // output.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 100), templateLogBuilder.reportType);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 239), templateLogBuilder.retryCount);
        return jsonObject;
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toResultJson((TemplateLogBuilder) jsonModel, jsonObject);
    }
}
