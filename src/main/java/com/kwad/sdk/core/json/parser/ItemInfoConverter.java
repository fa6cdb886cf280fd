/*
 * Converts a ReportEntry between its fields and an org.json JSONObject; the fields are a type, a
 * URL, a status, a count, and a start and end time. readJson and writeJson cast the generic
 * JsonModel to ReportEntry and call private static helpers that share no state. Parsing assigns
 * all six fields, using 0 or an empty string for absent keys. Writing adds only the fields that
 * are non-zero or non-empty.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonHelper;

import org.json.JSONObject;

public final class ItemInfoConverter implements JsonParser2 {

    @Override
    public final void readJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((com.kwad.sdk.m.report.event.ReportEntry) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((com.kwad.sdk.m.report.event.ReportEntry) jsonModel, jSONObject);
    }

    /**
     * A null source returns at once and leaves all six fields as they were.
     */
    private static void parseFields(com.kwad.sdk.m.report.event.ReportEntry reportEntry, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        reportEntry.reportType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 170));
        reportEntry.reportUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 88));
        // A JSON null, or the literal text "null", for the URL is stored as an empty string.
        if (JSONObject.NULL.toString().equals(reportEntry.reportUrl)) {
            reportEntry.reportUrl = "";
        }
        reportEntry.reportStatus = jSONObject.optInt(com.text.codec.impl.StringDecoder.decode(new byte[]{}, 0));
        reportEntry.reportCount = jSONObject.optInt(com.text.codec.impl.StringDecoder.decode(new byte[]{}, 173));
        // The start and end times are read as longs; absent or non-numeric values become 0.
        reportEntry.reportStartTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 37));
        reportEntry.reportEndTime = jSONObject.optLong(com.text.codec.impl.StringDecoder.decode(new byte[]{}, 6));
    }

    /**
     * Zero values are skipped. For example, with reportType=3, reportCount=0 and
     * reportStartTime=1000 and the other fields at their defaults, only two entries are added.
     */
    private static JSONObject toJson(com.kwad.sdk.m.report.event.ReportEntry reportEntry, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (reportEntry.reportType != 0) {
            JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 192), reportEntry.reportType);
        }
        String str = reportEntry.reportUrl;
        if (str != null && !str.equals("")) {
            JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 145), reportEntry.reportUrl);
        }
        if (reportEntry.reportStatus != 0) {
            JsonHelper.putValue(jSONObject, com.text.codec.impl.StringDecoder.decode(new byte[]{}, 221), reportEntry.reportStatus);
        }
        if (reportEntry.reportCount != 0) {
            JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 246), reportEntry.reportCount);
        }
        if (reportEntry.reportStartTime != 0) {
            JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 11), reportEntry.reportStartTime);
        }
        if (reportEntry.reportEndTime != 0) {
            JsonHelper.putValue(jSONObject, com.text.codec.impl.StringDecoder.decode(new byte[]{}, 228), reportEntry.reportEndTime);
        }
        // Returns the caller's object when one was given, or else the newly created one.
        return jSONObject;
    }
}
