/*
 * Reads and writes the single text field of an ExposeTagInfo. ExtraDisplayInfoParser creates one
 * ExposeTagInfo for each entry of its array. A null object on read leaves the text as it was.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.text.strings.runtime.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo.ExposeTagInfo;
import com.kwad.sdk.utils.JsonHelper;

import org.json.JSONObject;

public final class ExposeTagInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((ExposeTagInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((ExposeTagInfo) jsonModel, jSONObject);
    }

    private static void readFields(ExposeTagInfo exposeTagInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            // optString returns an empty string for a missing key, so text is never null after a
            // read.
            exposeTagInfo.text = jSONObject.optString(StringDecoder.decode(new byte[0], 239));
            // a JSON null comes back as the text "null"; store it as empty
            if (JSONObject.NULL.toString().equals(exposeTagInfo.text)) {
                exposeTagInfo.text = "";
            }
        }
    }

    private static JSONObject writeFields(ExposeTagInfo exposeTagInfo, JSONObject jSONObject) {
        JSONObject jSONObject2;
        // The caller's object is reused when given and returned; otherwise a new one is created.
        if (jSONObject != null) {
            jSONObject2 = jSONObject;
        } else {
            jSONObject2 = new JSONObject();
        }
        String str = exposeTagInfo.text;
        // With null or empty text nothing is added, so a new output object stays empty.
        if (!(str == null || str.equals(""))) {
            JsonHelper.putValue(jSONObject2, StringDecoder.decode(new byte[0], 47), exposeTagInfo.text);
        }
        return jSONObject2;
    }
}
