/*
 * Carries a template's single content string from a JSONObject into the model and back, with the
 * public methods casting the model and delegating to the private reader and writer.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.components.core.webview.tachikoma.model.TemplateInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TemplateJsonAdapter implements JsonParser2 {

    private static void readFields(TemplateInfo model, JSONObject json) {
        if (json == null) return;
        model.content = json.optString(StringDecoder.decode(new byte[] {}, 87));
        // A JSON null arrives from optString as the text "null", so it is mapped to an empty
        // string, the same result as a missing key.
        if (JSONObject.NULL.toString().equals(model.content)) {
            model.content = "";
        }
    }

    private static JSONObject writeFields(TemplateInfo model, JSONObject json) {
        if (json == null) json = new JSONObject();
        // Null and empty content are both left out, so writing and then reading an empty template
        // gives an empty string again.
        if (model.content != null && !model.content.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[] {}, 198), model.content);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        readFields((TemplateInfo) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return writeFields((TemplateInfo) object, json);
    }
}
