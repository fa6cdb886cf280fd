package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.alvotec.text.strings.TextDecoder;
import com.kwad.components.core.webview.model.WebViewInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((WebViewInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((WebViewInfo) jsonModel, json);
    }

    /**
     * Null json ends the method before any field is set, keeping the model's earlier values.
     */
    private static void readFields(WebViewInfo webViewInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString yields "" for a missing key. For a JSON null it yields "null", for example
        // from a value of null under this key, and the check below clears that to "".
        webViewInfo.url = json.optString(StringDecoder.decode(new byte[]{}, 123));
        if (JSONObject.NULL.toString().equals(webViewInfo.url)) {
            webViewInfo.url = "";
        }
        webViewInfo.title = json.optString(StringDecoder.decode(new byte[]{}, 78));
        if (JSONObject.NULL.toString().equals(webViewInfo.title)) {
            webViewInfo.title = "";
        }
        // A missing or non-numeric load type becomes 0, the value writeFields skips.
        webViewInfo.loadType = json.optInt(TextDecoder.decode(new byte[]{}, 214));
        // The source string gets the same "null"-to-"" treatment as url and title.
        webViewInfo.source = json.optString(StringDecoder.decode(new byte[]{}, 252));
        if (JSONObject.NULL.toString().equals(webViewInfo.source)) {
            webViewInfo.source = "";
        }
    }

    private static JSONObject writeFields(WebViewInfo webViewInfo, JSONObject json) {
        // A given object is filled in place and returned; null gets a new object.
        JSONObject result = json == null ? new JSONObject() : json;
        String url = webViewInfo.url;
        // Null and "" are skipped, so only non-empty strings reach JsonUtils.putValue.
        if (!(url == null || url.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 60), webViewInfo.url);
        }
        String title = webViewInfo.title;
        if (!(title == null || title.equals(""))) {
            JsonUtils.putValue(result, TextDecoder.decode(new byte[]{}, 224), webViewInfo.title);
        }
        // Zero counts as unset and is not written.
        if (webViewInfo.loadType != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 95), webViewInfo.loadType);
        }
        String source = webViewInfo.source;
        if (!(source == null || source.equals(""))) {
            JsonUtils.putValue(result, TextDecoder.decode(new byte[]{}, 7), webViewInfo.source);
        }
        return result;
    }
}
