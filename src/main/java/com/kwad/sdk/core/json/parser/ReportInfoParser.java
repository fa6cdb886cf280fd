/*
 * Serves two distinct report-info model types with one parser. toJson picks its writer by the
 * model's runtime type, but reading is split: parseJson fills the commercial ReportInfo (status,
 * url, detail, extra) and fromJson fills ReportData.ReportInfo (sequence, duration). Both reader
 * and writer pairs follow the same rules: a null object is ignored on read, and zero or empty
 * fields are left out on write.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;
import strings.runtime.cipher.table.lookup.StringCipher;

import com.kwad.sdk.commercial.report.ReportInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.report.ReportData;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ReportInfoParser implements JsonParser2 {
    /**
     * Any model that is not the commercial ReportInfo is cast to ReportData.ReportInfo, so a model
     * of neither type throws ClassCastException.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        if (jsonModel instanceof ReportInfo) {
            return writeFields((ReportInfo) jsonModel, json);
        }
        return toJson((ReportData.ReportInfo) jsonModel, json);
    }

    /**
     * Casts to the commercial ReportInfo only. Callers must choose parseJson or fromJson to match
     * the model's type, because each method casts to just one of the two types.
     */
    @Override
    public final void parseJson(JsonModel jsonInitiator, JSONObject json) {
        readFields((ReportInfo) jsonInitiator, json);
    }

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject json) {
        fromJson((ReportData.ReportInfo) jsonModel, json);
    }

    /**
     * A null object leaves both fields unchanged, and a missing key sets the field to 0.
     */
    private static void fromJson(ReportData.ReportInfo reportInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        reportInfo.sequence = json.optInt(StringDecoder.decode(new byte[]{},49));
        reportInfo.duration = json.optInt(StringDecoder.decode(new byte[]{},236));
    }

    /**
     * Zero fields are omitted. For example, sequence 3 with duration 0 yields an object with a
     * single key, and reading it back restores duration as 0.
     */
    private static JSONObject toJson(ReportData.ReportInfo reportInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (reportInfo.sequence != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},206), reportInfo.sequence);
        }
        if (reportInfo.duration != 0) {
            JsonUtils.putValue(json, com.alvotec.text.util.StringDecoder.decode(new byte[]{},66), reportInfo.duration);
        }
        return json;
    }

    /**
     * A null object returns early without touching the instance. A missing status reads as 0, and
     * each string field turns a JSON null, read as the text "null", into an empty string.
     */
    private static void readFields(ReportInfo instance, JSONObject json) {
        if (json == null) {
            return;
        }

        instance.status = json.optInt(StringCipher.decode(new byte[]{}, 129));
        instance.url = json.optString(StringCipher.decode(new byte[]{}, 58));
        if (JSONObject.NULL.toString().equals(instance.url)) {
            instance.url = "";
        }
        instance.detail = json.optString(com.strings.secure.codec.StringDecoder.decode(new byte[]{}, 99));
        if (JSONObject.NULL.toString().equals(instance.detail)) {
            instance.detail = "";
        }
        instance.extra = json.optString(StringCipher.decode(new byte[]{}, 14));
        if (JSONObject.NULL.toString().equals(instance.extra)) {
            instance.extra = "";
        }
    }

    /**
     * Writes into the caller's object, or a new one when it is null, and returns it. A status of 0
     * and any null or empty string add no key.
     */
    private static JSONObject writeFields(ReportInfo instance, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        if (instance.status != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 13), instance.status);
        }
        if (instance.url != null && !instance.url.equals("")) {
            JsonUtils.putValue(json, com.strings.secure.codec.StringDecoder.decode(new byte[]{}, 63), instance.url);
        }
        if (instance.detail != null && !instance.detail.equals("")) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 190), instance.detail);
        }
        if (instance.extra != null && !instance.extra.equals("")) {
            JsonUtils.putValue(json, com.strings.secure.codec.StringDecoder.decode(new byte[]{}, 94), instance.extra);
        }
        return json;
    }
}
