/*
 * Converts a ProbeResult (an int existence flag plus version and source strings) to and from JSON.
 * The interface methods cast the model and delegate to static helpers. Reading leaves the model
 * untouched for a null source and defaults missing values to 0 or "". Writing omits 0, null and
 * empty values, so defaults round-trip unchanged.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.text.strings.decoding.StringDecoder;

import com.alvotec.strings.text.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.probe.VersionProbe.ProbeResult;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SdkVersionInfoConverter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((ProbeResult) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((ProbeResult) jsonModel, jSONObject);
    }

    private static void readFields(ProbeResult probeResult, JSONObject jSONObject) {
        if (jSONObject != null) {
            // classExists is kept as an int; 0 stands both for a missing key and for the unset
            // state that writeFields skips.
            probeResult.classExists = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 253));
            probeResult.sdkVersion = jSONObject.optString(StringDecoder.decode(new byte[]{}, 211));
            // Map the "null" text that optString returns for a JSON null back to an empty string.
            if (JSONObject.NULL.toString().equals(probeResult.sdkVersion)) {
                probeResult.sdkVersion = "";
            }
            probeResult.sdkSource = jSONObject.optString(StringDecoder.decode(new byte[]{}, 58));
            if (JSONObject.NULL.toString().equals(probeResult.sdkSource)) {
                probeResult.sdkSource = "";
            }
        }
    }

    private static JSONObject writeFields(ProbeResult probeResult, JSONObject jSONObject) {
        // Without a target object a new one is made, filled and returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (probeResult.classExists != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 247), probeResult.classExists);
        }
        if (!(probeResult.sdkVersion == null || probeResult.sdkVersion.equals(""))) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 191), probeResult.sdkVersion);
        }
        if (!(probeResult.sdkSource == null || probeResult.sdkSource.equals(""))) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 157), probeResult.sdkSource);
        }
        return jSONObject;
    }
}
