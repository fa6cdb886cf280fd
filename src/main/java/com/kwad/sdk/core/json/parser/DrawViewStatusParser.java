/*
 * Maps a DrawViewState to and from a JSONObject. parseJson and toJson cast the generic model and
 * hand it to a private static reader or writer, which handle one int field and one boolean field.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.runtime.core.StringDecoder;

import com.alvotec.strings.alt.AltStringDecoder;
import com.kwad.components.ad.draw.view.model.DrawViewState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class DrawViewStatusParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if a model of any other type is passed in.
        readStatus((DrawViewState) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeStatus((DrawViewState) jsonModel, jSONObject);
    }

    private static void readStatus(DrawViewState drawViewState, JSONObject jSONObject) {
        // A null source leaves the model's current values untouched instead of resetting them.
        if (jSONObject == null) {
            return;
        }
        drawViewState.status = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 18));
        drawViewState.statusFlag = jSONObject.optBoolean(AltStringDecoder.decode(new byte[]{}, 195));
    }

    private static JSONObject writeStatus(DrawViewState drawViewState, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero and false are left out of the output. optInt and optBoolean return 0 and false for
        // an absent key, so a reader of that key sees the same value either way.
        if (drawViewState.status != 0) {
            JsonUtils.putValue(jSONObject, AltStringDecoder.decode(new byte[]{}, 133), drawViewState.status);
        }
        if (drawViewState.statusFlag) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 189), drawViewState.statusFlag);
        }
        return jSONObject;
    }
}
