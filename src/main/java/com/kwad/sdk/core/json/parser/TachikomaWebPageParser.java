package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.alvotec.text.strings.TextDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaWebPage;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaWebPageParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((TachikomaWebPage) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((TachikomaWebPage) jsonModel, json);
    }

    /**
     * Null json returns early without touching the model.
     */
    private static void readFields(TachikomaWebPage webPage, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString returns "" for a missing key. A JSON null comes back as the text "null", which
        // the following check replaces with "".
        webPage.url = json.optString(TextDecoder.decode(new byte[]{}, 89));
        if (JSONObject.NULL.toString().equals(webPage.url)) {
            webPage.url = "";
        }
        webPage.title = json.optString(StringDecoder.decode(new byte[]{}, 179));
        if (JSONObject.NULL.toString().equals(webPage.title)) {
            webPage.title = "";
        }
        // A missing or non-boolean value yields false.
        webPage.enableSwipeBack = json.optBoolean(TextDecoder.decode(new byte[]{}, 62));
    }

    private static JSONObject writeFields(TachikomaWebPage webPage, JSONObject json) {
        // A non-null json gains the keys in place and is the object returned.
        JSONObject result = json == null ? new JSONObject() : json;
        String url = webPage.url;
        // Both null and "" are skipped, so a string cleared during reading does not reappear as an
        // empty key.
        if (!(url == null || url.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 87), webPage.url);
        }
        String title = webPage.title;
        if (!(title == null || title.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 51), webPage.title);
        }
        // Only true is written.
        if (webPage.enableSwipeBack) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 217), webPage.enableSwipeBack);
        }
        return result;
    }
}
