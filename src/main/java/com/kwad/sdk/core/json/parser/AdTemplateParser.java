/*
 * Maps the single int field templateType of a TemplateData to and from a JSONObject. parseJson and
 * toJson cast the generic JsonModel and hand off to a private static reader and writer, which keep
 * no state of their own.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TemplateData;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.guard.decoder.StringDecoder;

import org.json.JSONObject;

public final class AdTemplateParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readTemplate((TemplateData) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeTemplate((TemplateData) jsonModel, jsonObject);
    }

    private static void readTemplate(TemplateData jsonModel, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt gives 0 when the key is missing or its value can't be read as a number, so
        // templateType is set to 0 in that case.
        jsonModel.templateType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 108));
    }

    private static JSONObject writeTemplate(TemplateData jsonModel, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A zero templateType is left out, the same value the reader assigns when the key is
        // absent.
        if (jsonModel.templateType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 223), jsonModel.templateType);
        }
        return jsonObject;
    }
}
