/*
 * Reads and writes only the height of a TachikomaViewSize; parseJson and toJson cast the model and
 * delegate to private static helpers. A missing or non-numeric height reads as 0, and a zero
 * height is not written, so its key stays absent.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.runtime.decoder.StringDecoder;

import com.kwad.components.core.webview.tachikoma.model.TachikomaViewSize;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaViewSizeParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel,
                                JSONObject jSONObject) {
        readFields((TachikomaViewSize) jsonModel,
                jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel,
                                   JSONObject jSONObject) {
        return writeFields((TachikomaViewSize) jsonModel,
                jSONObject);
    }

    private static void readFields(TachikomaViewSize tachikomaViewSize,
                                   JSONObject jSONObject) {
        if (jSONObject == null) {
            // With no JSON the height keeps whatever value it already had.
            return;
        }

        tachikomaViewSize.height = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 213));

    }

    private static JSONObject writeFields(TachikomaViewSize tachikomaViewSize,
                                          JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Leaving out 0 loses nothing, because the reader returns 0 for an absent key.
        if (tachikomaViewSize.height != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 9), tachikomaViewSize.height);
        }

        return jSONObject;
    }
}
