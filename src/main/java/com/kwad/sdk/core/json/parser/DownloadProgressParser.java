/*
 * Maps a ProgressInfo model to and from a JSONObject holding two integer fields, status and
 * progress, for callers that use the JsonParser2 interface. fromJson and toJson only cast the
 * model and hand it to the private static readFields and writeFields, so passing a model of any
 * other type throws a ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.decode.impl.StringDecoder;

import com.alvotec.strings.text.TextDecoder;
import com.kwad.components.core.webview.bridge.model.ProgressInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class DownloadProgressParser implements JsonParser2 {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((ProgressInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((ProgressInfo) jsonModel, jSONObject);
    }

    /**
     * A null JSON object leaves the model unchanged. Otherwise both fields are overwritten, and
     * optInt gives 0 when the key is absent or its value can't be read as a number.
     */
    private static void readFields(ProgressInfo jsProgressInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        jsProgressInfo.status = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 183));
        jsProgressInfo.progress = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 82));
    }

    /**
     * Fills the given object, or a new one when passed null, and returns it. Zero counts as unset:
     * a status of 0 writes no key, while a progress of 55 writes 55.
     */
    private static JSONObject writeFields(ProgressInfo jsProgressInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (jsProgressInfo.status != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 215), jsProgressInfo.status);
        }
        if (jsProgressInfo.progress != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 115), jsProgressInfo.progress);
        }
        return jSONObject;
    }
}
