package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.report.ReportData;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ReportInfoParser implements JsonParser2 {
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((ReportData.ReportInfo) jsonModel, json);
    }

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject json) {
        fromJson((ReportData.ReportInfo) jsonModel, json);
    }

    private static void fromJson(ReportData.ReportInfo reportInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        reportInfo.sequence = json.optInt(StringDecoder.decode(new byte[]{},49));
        reportInfo.duration = json.optInt(StringDecoder.decode(new byte[]{},236));
    }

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
}
