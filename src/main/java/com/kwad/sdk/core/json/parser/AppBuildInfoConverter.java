/*
 * Maps a ProbeConfig model to and from a JSONObject holding one int flag and five string names.
 * parseJson and toJson cast the generic model and hand it to static helpers, so any other
 * JsonModel type throws ClassCastException. Reading copies each key into its field: a missing int
 * becomes 0, and a missing or JSON-null string becomes the empty string. Writing emits only
 * non-default values, so a field that is 0, null or empty leaves no key, and reading that output
 * back gives the same defaults.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.text.strings.decoding.StringDecoder;

import com.alvotec.strings.text.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.probe.VersionProbe.ProbeConfig;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AppBuildInfoConverter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((ProbeConfig) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((ProbeConfig) jsonModel, jSONObject);
    }

    private static void readFields(ProbeConfig probeConfig, JSONObject jSONObject) {
        // A null source is ignored and leaves every field of the model as it was, rather than
        // resetting it.
        if (jSONObject != null) {
            probeConfig.enabled = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 101));
            probeConfig.className = jSONObject.optString(TextDecoder.decode(new byte[]{}, 88));
            // optString renders a JSON null as the text "null", so that text is mapped back to ""
            // here; a real string value "null" is cleared the same way.
            if (JSONObject.NULL.toString().equals(probeConfig.className)) {
                probeConfig.className = "";
            }
            probeConfig.probeClassName = jSONObject.optString(TextDecoder.decode(new byte[]{}, 131));
            if (JSONObject.NULL.toString().equals(probeConfig.probeClassName)) {
                probeConfig.probeClassName = "";
            }
            probeConfig.getterMethodName = jSONObject.optString(TextDecoder.decode(new byte[]{}, 78));
            if (JSONObject.NULL.toString().equals(probeConfig.getterMethodName)) {
                probeConfig.getterMethodName = "";
            }
            probeConfig.versionMethodName = jSONObject.optString(TextDecoder.decode(new byte[]{}, 99));
            if (JSONObject.NULL.toString().equals(probeConfig.versionMethodName)) {
                probeConfig.versionMethodName = "";
            }
            probeConfig.sourceMethodName = jSONObject.optString(TextDecoder.decode(new byte[]{}, 29));
            if (JSONObject.NULL.toString().equals(probeConfig.sourceMethodName)) {
                probeConfig.sourceMethodName = "";
            }
        }
    }

    private static JSONObject writeFields(ProbeConfig probeConfig, JSONObject jSONObject) {
        // A null target gets a fresh object, so the caller can build output from nothing or add
        // these keys to an object it already has.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero counts as unset and is omitted; e.g. enabled = 0 writes no key, and parsing the
        // result gives 0 again through optInt's default.
        if (probeConfig.enabled != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 235), probeConfig.enabled);
        }
        // Null and empty names are both skipped, matching the empty string that readFields leaves
        // for missing keys.
        if (!(probeConfig.className == null || probeConfig.className.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 200), probeConfig.className);
        }
        if (!(probeConfig.probeClassName == null || probeConfig.probeClassName.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 111), probeConfig.probeClassName);
        }
        if (!(probeConfig.getterMethodName == null || probeConfig.getterMethodName.equals(""))) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 236), probeConfig.getterMethodName);
        }
        if (!(probeConfig.versionMethodName == null || probeConfig.versionMethodName.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 196), probeConfig.versionMethodName);
        }
        if (!(probeConfig.sourceMethodName == null || probeConfig.sourceMethodName.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 61), probeConfig.sourceMethodName);
        }
        return jSONObject;
    }
}
