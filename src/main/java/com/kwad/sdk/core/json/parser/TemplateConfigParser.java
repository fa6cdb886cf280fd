/*
 * Copies the three string fields of a TemplateConfig (h5Url, h5Version, h5Checksum) between the
 * model and a JSONObject; parseJson and toJson cast and delegate. Absent keys and JSON nulls read
 * as empty strings, and null or empty strings are not written.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.KeyDecoder;

import org.json.JSONObject;

public final class TemplateConfigParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((TemplateConfig) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((TemplateConfig) jsonModel, jSONObject);
    }

    private static void parseFields(TemplateConfig templateConfig, JSONObject jSONObject) {
        // A null source leaves all three fields unchanged, so a freshly built TemplateConfig keeps
        // its initial values.
        if (jSONObject == null) {
            return;
        }
        // optString returns an empty string for a missing key and the string form of a value that
        // is not a string.
        templateConfig.h5Url = jSONObject.optString(StringDecoder.decode(new byte[0], 106));
        // A JSON null comes back as the text of JSONObject.NULL and is cleared to an empty string,
        // as is a literal string with that same text.
        if (JSONObject.NULL.toString().equals(templateConfig.h5Url)) {
            templateConfig.h5Url = "";
        }
        templateConfig.h5Version = jSONObject.optString(StringDecoder.decode(new byte[0], 73));
        if (JSONObject.NULL.toString().equals(templateConfig.h5Version)) {
            templateConfig.h5Version = "";
        }
        templateConfig.h5Checksum = jSONObject.optString(StringDecoder.decode(new byte[0], 217));
        if (JSONObject.NULL.toString().equals(templateConfig.h5Checksum)) {
            templateConfig.h5Checksum = "";
        }
    }

    private static JSONObject writeFields(TemplateConfig templateConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String h5Url = templateConfig.h5Url;
        // Because empty strings are skipped, a config parsed from JSON with missing keys writes
        // nothing for those keys.
        if (h5Url != null && !h5Url.equals("")) {
            JsonUtils.putValue(jSONObject, KeyDecoder.decode(new byte[0], 214), templateConfig.h5Url);
        }
        String h5Version = templateConfig.h5Version;
        if (h5Version != null && !h5Version.equals("")) {
            JsonUtils.putValue(jSONObject, KeyDecoder.decode(new byte[0], 102), templateConfig.h5Version);
        }
        String h5Checksum = templateConfig.h5Checksum;
        if (h5Checksum != null && !h5Checksum.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 225), templateConfig.h5Checksum);
        }
        return jSONObject;
    }
}
