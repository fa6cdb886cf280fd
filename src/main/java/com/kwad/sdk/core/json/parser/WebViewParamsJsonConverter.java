/*
 * Maps the three string fields of WebViewParams, url, title and params, to and from a JSONObject
 * through JsonParser2. Parsing sets each field with optString and turns a JSON null into an empty
 * string. Building writes only fields that are neither null nor empty, into the caller's object or
 * into a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;

import org.json.JSONObject;

public final class WebViewParamsJsonConverter
        implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Any model other than WebViewParams fails this cast with ClassCastException.
        parseWebViewParams((com.kwad.components.core.webview.model.WebViewParams) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildWebViewParamsJson((com.kwad.components.core.webview.model.WebViewParams) jsonModel, jsonObject);
    }

    /**
     * Returns at once for a null source; otherwise all three fields are overwritten, and an absent
     * key gives the empty string.
     */
    private static void parseWebViewParams(com.kwad.components.core.webview.model.WebViewParams webViewParams,
                                           JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        webViewParams.url =
                jsonObject.optString(app.codec.text.runtime.decoder.StringDecoder.decode(new byte[]{}, 39));
        // optString returns the text of JSONObject.NULL for a JSON null, so it is set back to
        // empty here; a literal string with that text is cleared as well.
        if (org.json.JSONObject.NULL.toString().equals(webViewParams.url)) {
            webViewParams.url = "";
        }
        webViewParams.title =
                jsonObject.optString(app.codec.text.runtime.decoder.StringDecoder.decode(new byte[]{}, 153));
        if (org.json.JSONObject.NULL.toString().equals(webViewParams.title)) {
            webViewParams.title = "";
        }
        webViewParams.params =
                jsonObject.optString(com.alvotec.strings.internal.StringDecoder.decode(new byte[]{}, 26));
        if (org.json.JSONObject.NULL.toString().equals(webViewParams.params)) {
            webViewParams.params = "";
        }
    }

    /**
     * Null and empty strings are both skipped: for example, a title of "" adds no key, so a reader
     * sees the same empty value it would get for a missing key.
     */
    private static JSONObject buildWebViewParamsJson(com.kwad.components.core.webview.model.WebViewParams webViewParams,
                                                     JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (webViewParams.url != null && !webViewParams.url.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, app.codec.text.runtime.decoder.StringDecoder.decode(new byte[]{}, 209), webViewParams.url);
        }
        if (webViewParams.title != null && !webViewParams.title.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, com.alvotec.strings.internal.StringDecoder.decode(new byte[]{}, 18), webViewParams.title);
        }
        if (webViewParams.params != null && !webViewParams.params.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, com.alvotec.strings.internal.StringDecoder.decode(new byte[]{}, 39), webViewParams.params);
        }
        // The same object that was filled is returned, so callers can add further keys to it.
        return jsonObject;
    }
}
