/*
 * Converts a TachikomaState5 between JSON and its fields. The interface methods cast the model and
 * pass it to private static helpers, which read or write one int and two booleans. Reading fills
 * fields in place on the given model. Writing adds entries to the given object, or to a new one
 * when none is supplied.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.runtime.core.StringDecoder;

import com.kwad.components.core.webview.tachikoma.model.TachikomaState5;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaStateParser2 implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readState((TachikomaState5) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeState((TachikomaState5) jsonModel, jSONObject);
    }

    private static void readState(TachikomaState5 tachikomaState5, JSONObject jSONObject) {
        // Without a source object nothing is read, and the fields keep whatever they held.
        if (jSONObject == null) {
            return;
        }
        tachikomaState5.stateValue = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 197));
        tachikomaState5.active = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 65));
        tachikomaState5.finished = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 144));
    }

    private static JSONObject writeState(TachikomaState5 tachikomaState5, JSONObject jSONObject) {
        // Callers may pass null to get a fresh object. Otherwise entries are added to their object
        // and that same instance is returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each field is written only when it differs from its default of 0 or false.
        if (tachikomaState5.stateValue != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 100), tachikomaState5.stateValue);
        }
        if (tachikomaState5.active) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 249), tachikomaState5.active);
        }
        if (tachikomaState5.finished) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 29), tachikomaState5.finished);
        }
        return jSONObject;
    }
}
