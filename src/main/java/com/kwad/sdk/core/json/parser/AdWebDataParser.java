/*
 * Maps TemplateData, which carries an AdTemplate plus template HTML and an extra string, to and
 * from a JSONObject. Parsing rebuilds the AdTemplate through its own parseJson, and writing hands
 * it to JsonUtils.putModel. The two strings are set to empty on read when they hold a JSON null,
 * and skipped on write when empty.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.handler.model.TemplateData;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Reads and writes {@link TemplateData} as JSON; the keys are decoded at runtime.
 */
public final class AdWebDataParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException for any model other than TemplateData.
        parseWebData((TemplateData) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildWebDataJson((TemplateData) model, json);
    }

    private static void parseWebData(TemplateData data, JSONObject json) {
        if (json == null) {
            return;
        }
        // A new AdTemplate replaces any earlier one on every non-null parse; when the key is
        // absent its parseJson receives null.
        data.adTemplate = new AdTemplate();
        data.adTemplate.parseJson(json.optJSONObject(app.codec.StringDecoder.decode(new byte[]{}, 56)));
        data.templateHtml = json.optString(com.text.codec.util.StringDecoder.decode(new byte[]{}, 196));
        // optString turns a JSON null into the text of JSONObject.NULL, so that text is mapped to
        // empty; extra follows the same rule below.
        if (JSONObject.NULL.toString().equals(data.templateHtml)) {
            data.templateHtml = "";
        }

        data.extra = json.optString(com.text.codec.util.StringDecoder.decode(new byte[]{}, 142));
        if (JSONObject.NULL.toString().equals(data.extra)) {
            data.extra = "";
        }

    }

    private static JSONObject buildWebDataJson(TemplateData data, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // StringDecoder here is the imported app.codec class, the same one named in full
        // elsewhere.
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 42), data.adTemplate);
        // Only non-empty strings are written, so after a round trip both null and empty read back
        // as empty.
        if (data.templateHtml != null && !data.templateHtml.equals("")) {
            JsonUtils.putValue(json, app.codec.StringDecoder.decode(new byte[]{}, 206), data.templateHtml);
        }

        if (data.extra != null && !data.extra.equals("")) {
            JsonUtils.putValue(json, app.codec.StringDecoder.decode(new byte[]{}, 111), data.extra);
        }

        return json;
    }
}
