package com.kwad.sdk.core.json.parser;

import strings.runtime.cipher.table.lookup.StringCipher;

import com.kwad.sdk.commercial.report.ReportInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.secure.codec.StringDecoder;

import org.json.JSONObject;

public final class ReportInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonInitiator, JSONObject json) {
        readFields((ReportInfo) jsonInitiator, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonInitiator, JSONObject json) {
        return writeFields((ReportInfo) jsonInitiator, json);
    }

    private static void readFields(ReportInfo instance, JSONObject json) {
        if (json == null) {
            return;
        }

        instance.status = json.optInt(StringCipher.decode(new byte[]{}, 129));
        instance.url = json.optString(StringCipher.decode(new byte[]{}, 58));
        if (JSONObject.NULL.toString().equals(instance.url)) {
            instance.url = "";
        }
        instance.detail = json.optString(StringDecoder.decode(new byte[]{}, 99));
        if (JSONObject.NULL.toString().equals(instance.detail)) {
            instance.detail = "";
        }
        instance.extra = json.optString(StringCipher.decode(new byte[]{}, 14));
        if (JSONObject.NULL.toString().equals(instance.extra)) {
            instance.extra = "";
        }
    }

    private static JSONObject writeFields(ReportInfo instance, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        if (instance.status != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 13), instance.status);
        }
        if (instance.url != null && !instance.url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 63), instance.url);
        }
        if (instance.detail != null && !instance.detail.equals("")) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 190), instance.detail);
        }
        if (instance.extra != null && !instance.extra.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 94), instance.extra);
        }
        return json;
    }
}
