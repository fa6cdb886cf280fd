/*
 * Reads and writes the four integer fields of AdInfo.ComplianceInfo for JsonParser2:
 * materialJumpType, actionBarType, describeBarType and titleBarTextSwitch. readJson and writeJson
 * only cast and delegate, and the static helpers do the work field by field, with keys taken from
 * two StringDecoder classes.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.text.internal.impl.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ComplianceInfoParser implements JsonParser2 {
    @Override
    public final void readJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdInfo.ComplianceInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdInfo.ComplianceInfo) jsonModel, jSONObject);
    }

    private static void readFields(AdInfo.ComplianceInfo complianceInfo, JSONObject jSONObject) {
        // Null input changes nothing, so the fields keep whatever values the object already holds.
        if (jSONObject == null) {
            return;
        }
        // optInt falls back to 0 when the key is absent or its value cannot be read as a number.
        complianceInfo.materialJumpType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 24));
        complianceInfo.actionBarType = jSONObject.optInt(com.util.strings.codec.StringDecoder.decode(new byte[]{}, 255));
        complianceInfo.describeBarType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 19));
        complianceInfo.titleBarTextSwitch = jSONObject.optInt(com.util.strings.codec.StringDecoder.decode(new byte[]{}, 184));
    }

    private static JSONObject writeFields(AdInfo.ComplianceInfo complianceInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            // If the caller passes null as the target, writeFields creates and returns a new
            // JSONObject; otherwise it adds entries to the caller's object.
            jSONObject = new JSONObject();
        }
        int i = complianceInfo.materialJumpType;
        // Each field is written only when it is nonzero, so an object whose four fields are all 0
        // adds no entries.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, com.util.strings.codec.StringDecoder.decode(new byte[]{}, 242), i);
        }
        int i2 = complianceInfo.actionBarType;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, com.util.strings.codec.StringDecoder.decode(new byte[]{}, 165), i2);
        }
        int i3 = complianceInfo.describeBarType;
        if (i3 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 36), i3);
        }
        int i4 = complianceInfo.titleBarTextSwitch;
        if (i4 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 14), i4);
        }
        return jSONObject;
    }
}
