/*
 * Reads and writes the one string field of a ReportInfo, its report extra text. A missing key or a
 * JSON null becomes an empty string on read, and an empty or null value is left out on write.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.text.strings.runtime.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.report.ReportInfo;
import com.kwad.sdk.utils.JsonHelper;

import org.json.JSONObject;

public final class ReportJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((ReportInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((ReportInfo) jsonModel, jSONObject);
    }

    private static void readFields(ReportInfo reportInfo, JSONObject jSONObject) {
        // A null object leaves reportExtra unchanged.
        if (jSONObject != null) {
            reportInfo.reportExtra = jSONObject.optString(StringDecoder.decode(new byte[0], 10));
            // a JSON null comes back as the text "null"; store it as empty
            if (JSONObject.NULL.toString().equals(reportInfo.reportExtra)) {
                reportInfo.reportExtra = "";
            }
        }
    }

    private static JSONObject writeFields(ReportInfo reportInfo, JSONObject jSONObject) {
        JSONObject jSONObject2;
        // The caller's object is reused and returned when given; otherwise a new one is created.
        if (jSONObject != null) {
            jSONObject2 = jSONObject;
        } else {
            jSONObject2 = new JSONObject();
        }
        String str = reportInfo.reportExtra;
        // For example, if reportExtra is an empty string, the returned object gets no entry for
        // it.
        if (!(str == null || str.equals(""))) {
            JsonHelper.putValue(jSONObject2, StringDecoder.decode(new byte[0], 59), reportInfo.reportExtra);
        }
        return jSONObject2;
    }
}
