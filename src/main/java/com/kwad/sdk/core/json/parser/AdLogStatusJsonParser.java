/*
 * Translates AdLogTaskBuilder task state to and from JSON: five integer fields, an error message,
 * a long cost time and a cache flag. Parsing copies each field with optInt, optString, optLong or
 * optBoolean and no custom defaults, so absent keys become 0, "", 0L or false. Writing applies the
 * opposite filter: every field equal to one of those values is omitted, so the output carries only
 * fields that hold something.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.adlog.report.AdLogTaskBuilder;
import com.kwad.sdk.utils.JsonUtils;
import com.stringprotect.runtime.decoder.StringDecoder;

import org.json.JSONObject;

import stringprotect.runtime.cipher.table.codec.StringCipher;

public final class AdLogStatusJsonParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseStatusInfo((AdLogTaskBuilder) jsonModel, jsonObject);
    }

    private static void parseStatusInfo(AdLogTaskBuilder adLogTaskBuilder, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Integer fields use the optInt fallback of 0, which also covers values that can't be
        // coerced to a number.
        adLogTaskBuilder.status = jsonObject.optInt(StringCipher.decrypt(new byte[]{}, 241));
        adLogTaskBuilder.resultCode = jsonObject.optInt(StringCipher.decrypt(new byte[]{}, 192));
        adLogTaskBuilder.retryCount = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 173));
        adLogTaskBuilder.reportType = jsonObject.optInt(StringCipher.decrypt(new byte[]{}, 49));
        adLogTaskBuilder.errorMessage = jsonObject.optString(StringCipher.decrypt(new byte[]{}, 245));
        // Replaces the text "null", which optString returns for an explicit JSON null, with "", so
        // the writer's empty check skips it later.
        if (JSONObject.NULL.toString().equals(adLogTaskBuilder.errorMessage)) {
            adLogTaskBuilder.errorMessage = "";
        }
        adLogTaskBuilder.sourceType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 239));
        adLogTaskBuilder.actionType = jsonObject.optInt(StringCipher.decrypt(new byte[]{}, 35));
        // costTime is read as a long, because optInt would lose values beyond the int range.
        adLogTaskBuilder.costTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 207));
        adLogTaskBuilder.fromCache = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 111));
    }

    private static JSONObject toStatusJson(AdLogTaskBuilder adLogTaskBuilder, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Each field from here on is written only when it differs from 0, "" or false, so zero
        // values never reach the JSON.
        int status = adLogTaskBuilder.status;
        if (status != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 19), status);
        }
        int resultCode = adLogTaskBuilder.resultCode;
        if (resultCode != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 172), resultCode);
        }
        int retryCount = adLogTaskBuilder.retryCount;
        if (retryCount != 0) {
            JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[]{}, 112), retryCount);
        }
        int reportType = adLogTaskBuilder.reportType;
        if (reportType != 0) {
            JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[]{}, 77), reportType);
        }
        // Both null and empty messages are skipped.
        String errorMessage = adLogTaskBuilder.errorMessage;
        if (errorMessage != null && !errorMessage.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 31), adLogTaskBuilder.errorMessage);
        }
        int sourceType = adLogTaskBuilder.sourceType;
        if (sourceType != 0) {
            JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[]{}, 76), sourceType);
        }
        int actionType = adLogTaskBuilder.actionType;
        if (actionType != 0) {
            JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[]{}, 128), actionType);
        }
        long costTime = adLogTaskBuilder.costTime;
        // The comparison with 0 is done on the long, so any nonzero cost, negatives included, is
        // written.
        if (costTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 230), costTime);
        }
        boolean fromCache = adLogTaskBuilder.fromCache;
        if (fromCache) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 90), fromCache);
        }
        return jsonObject;
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toStatusJson((AdLogTaskBuilder) jsonModel, jsonObject);
    }
}
