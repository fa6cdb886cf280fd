/*
 * Maps an AdMatrixInfo.ActionBarInfoNew to and from a JSONObject for JsonParser2. readJson and
 * writeJson cast the generic model and hand it to private static helpers, which read or write its
 * two numeric fields, maxTimeOut and cardType, under keys produced by StringDecoder.decode.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.text.internal.impl.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ActionBarInfoNewParser implements JsonParser2 {
    @Override
    public final void readJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException for any other JsonModel subtype, so this parser only
        // works for ActionBarInfoNew.
        readFields((AdMatrixInfo.ActionBarInfoNew) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdMatrixInfo.ActionBarInfoNew) jsonModel, jSONObject);
    }

    private static void readFields(AdMatrixInfo.ActionBarInfoNew actionBarInfoNew, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        actionBarInfoNew.maxTimeOut = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 72));
        actionBarInfoNew.cardType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 170));
    }

    private static JSONObject writeFields(AdMatrixInfo.ActionBarInfoNew actionBarInfoNew, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        long j = actionBarInfoNew.maxTimeOut;
        // Zero counts as unset and is omitted; a cardType of 0 writes no entry, and a reader using
        // optInt turns the missing key back into 0.
        if (j != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 112), j);
        }
        int i = actionBarInfoNew.cardType;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 20), i);
        }
        return jSONObject;
    }
}
