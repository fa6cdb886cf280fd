/*
 * Converts TachikomaActionInfo to and from a JSONObject for JsonParser2; it has two strings, url
 * and extra, and two ints, actionType and jumpType. readJson and writeJson cast the model and
 * delegate to static helpers. Reading turns JSON null strings into "", and writing skips empty
 * strings and zeros, so "" and 0 mean unset in both directions.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.text.internal.impl.StringDecoder;

import com.kwad.components.core.webview.tachikoma.model.TachikomaActionInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewActionParser implements JsonParser2 {
    @Override
    public final void readJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((TachikomaActionInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((TachikomaActionInfo) jsonModel, jSONObject);
    }

    private static void readFields(TachikomaActionInfo tachikomaActionInfo, JSONObject jSONObject) {
        // A null source leaves all four fields unchanged.
        if (jSONObject == null) {
            return;
        }
        // optString gives "" for a missing key but "null" for a JSON null, and the check below
        // converts that to "". A literal string "null" is converted too.
        tachikomaActionInfo.url = jSONObject.optString(com.util.strings.codec.StringDecoder.decode(new byte[]{}, 27));
        if (JSONObject.NULL.toString().equals(tachikomaActionInfo.url)) {
            tachikomaActionInfo.url = "";
        }
        // optInt yields 0 when actionType or jumpType is missing or not numeric.
        tachikomaActionInfo.actionType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 135));
        tachikomaActionInfo.jumpType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 82));
        tachikomaActionInfo.extra = jSONObject.optString(StringDecoder.decode(new byte[]{}, 252));
        if (JSONObject.NULL.toString().equals(tachikomaActionInfo.extra)) {
            tachikomaActionInfo.extra = "";
        }
    }

    private static JSONObject writeFields(TachikomaActionInfo tachikomaActionInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            // A null target is replaced by a new JSONObject, which the method then returns.
            jSONObject = new JSONObject();
        }
        String str = tachikomaActionInfo.url;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, com.util.strings.codec.StringDecoder.decode(new byte[]{}, 223), tachikomaActionInfo.url);
        }
        int i = tachikomaActionInfo.actionType;
        // Zero ints are left out; actionType 0 with jumpType 2 writes only the jumpType entry.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, com.util.strings.codec.StringDecoder.decode(new byte[]{}, 173), i);
        }
        int i2 = tachikomaActionInfo.jumpType;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, com.util.strings.codec.StringDecoder.decode(new byte[]{}, 254), i2);
        }
        String str2 = tachikomaActionInfo.extra;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, com.util.strings.codec.StringDecoder.decode(new byte[]{}, 61), tachikomaActionInfo.extra);
        }
        return jSONObject;
    }
}
