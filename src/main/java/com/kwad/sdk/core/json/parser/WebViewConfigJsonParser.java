/*
 * Moves a TemplateResponse between its model fields and a JSONObject, covering flags, integers, a
 * long id, a templateId string and a nested WebViewConfigModel in detail. viewWidth, enableClose,
 * creativeId and adStyle are read with a fallback built by parsing decoder output. Those four,
 * plus detail, are written unconditionally. The remaining fields follow the skip-when-default rule
 * of the sibling parsers. The nested model is rebuilt on each parse and handed to its own
 * parseJson, and to JsonUtils.putModel on output.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.alvotec.text.util.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.webview.handler.model.TemplateResponse;
import com.kwad.sdk.core.webview.handler.model.WebViewConfigModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewConfigJsonParser implements JsonParser2 {
    @Override
    public final void parseFromJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFromJson((TemplateResponse) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((TemplateResponse) jsonModel, jSONObject);
    }

    /**
     * A null object leaves the model as it is. Otherwise every field below is reassigned, and
     * fields read without a fallback reset to false, 0 or the empty string when their key is
     * missing.
     */
    private static void parseFromJson(TemplateResponse templateResponse, JSONObject jSONObject) {
        if (jSONObject != null) {
            // A missing key gives false, so a previously true flag is cleared.
            templateResponse.enableVideo = jSONObject.optBoolean(TextDecoder.decode(new byte[]{}, 246));
            templateResponse.displayMode = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 192));
            templateResponse.status = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 49));
            // default values are parsed from decoded strings
            templateResponse.viewWidth = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 233), new Integer(TextDecoder.decode(new byte[]{}, 140)).intValue());
            // detail is always replaced with a new WebViewConfigModel. This happens even when the
            // key is missing and optJSONObject passes null to parseJson.
            templateResponse.detail = new WebViewConfigModel();
            templateResponse.detail.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 95)));
            // new Boolean(String) never throws: it yields true only for text equal to "true"
            // ignoring case, so any other decoded text makes the fallback false.
            templateResponse.enableClose = jSONObject.optBoolean(TextDecoder.decode(new byte[]{}, 16), new Boolean(StringDecoder.decode(new byte[]{}, 244)).booleanValue());
            // new Long(String) throws NumberFormatException unless the decoded text is a decimal
            // long. The fallback is built before optLong runs, so this happens even when the key
            // is present.
            templateResponse.creativeId = jSONObject.optLong(TextDecoder.decode(new byte[]{}, 206), new Long(StringDecoder.decode(new byte[]{}, 240)).longValue());
            templateResponse.templateId = jSONObject.optString(TextDecoder.decode(new byte[]{}, 125));
            if (JSONObject.NULL.toString().equals(templateResponse.templateId)) {
                templateResponse.templateId = "";
            }
            templateResponse.interactionType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 143));
            // As with viewWidth, the Integer fallback is evaluated first, so decoded text that is
            // not an integer aborts the whole parse with NumberFormatException regardless of the
            // key.
            templateResponse.adStyle = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 207), new Integer(StringDecoder.decode(new byte[]{}, 53)).intValue());
            templateResponse.autoPlayEnabled = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 159));
            templateResponse.skipEnabled = jSONObject.optBoolean(TextDecoder.decode(new byte[]{}, 58));
        }
    }

    /**
     * Fills the given object or a new one. Keys already present and not written here are kept.
     */
    private static JSONObject toJson(TemplateResponse templateResponse, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Booleans are written only when true, so false omits the key, and a later optBoolean read
        // of that key gives false again.
        if (templateResponse.enableVideo) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 198), templateResponse.enableVideo);
        }
        if (templateResponse.displayMode != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 58), templateResponse.displayMode);
        }
        if (templateResponse.status != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 64), templateResponse.status);
        }
        // viewWidth, detail, enableClose and creativeId are put with no guard, so a value of 0 or
        // false still appears. Except for detail, these are the fields parseFromJson reads with a
        // fallback.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 228), templateResponse.viewWidth);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 211), templateResponse.detail);
        JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 21), templateResponse.enableClose);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 69), templateResponse.creativeId);
        String str = templateResponse.templateId;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 32), templateResponse.templateId);
        }
        if (templateResponse.interactionType != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 17), templateResponse.interactionType);
        }
        // adStyle is likewise always written, because reading a missing adStyle key yields the
        // parsed fallback rather than 0.
        JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 115), templateResponse.adStyle);
        if (templateResponse.autoPlayEnabled) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 18), templateResponse.autoPlayEnabled);
        }
        if (templateResponse.skipEnabled) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 58), templateResponse.skipEnabled);
        }
        return jSONObject;
    }
}
