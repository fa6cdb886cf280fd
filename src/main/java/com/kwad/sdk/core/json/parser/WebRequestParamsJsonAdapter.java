/*
 * Maps the url, method and params strings of a WebCardDataHandler.WebCardDataRequest to and from
 * JSON. Reading uses optString, which gives "" for missing keys, and converts the text "null" from
 * an explicit JSON null to "". Writing emits each field only when it is neither null nor empty,
 * into the passed object or into a new one.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.text.decode.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.webview.handler.WebCardDataHandler.WebCardDataRequest;
import com.kwad.sdk.utils.JsonUtils;
import com.textcodec.strings.decode.TextDecoder;

import org.json.JSONObject;

public final class WebRequestParamsJsonAdapter implements JsonParser2 {
    
    @Override
    public final void parseJson(JsonModel type, JSONObject json) {
        readWebRequestParams((WebCardDataRequest) type, json);
    }
    
    @Override
    public final JSONObject toJson(JsonModel type, JSONObject json) {
        return writeWebRequestParams((WebCardDataRequest) type, json);
    }
    
    /**
     * A null object leaves all three fields unchanged; otherwise each one is overwritten, and a
     * missing key gives "".
     */
    private static void readWebRequestParams(WebCardDataRequest webCardDataRequest, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        webCardDataRequest.url = jsonObject.optString(StringDecoder.decode(new byte[]{}, 46));
        // An explicit JSON null comes back from optString as the text "null", so it is folded into
        // "" just as a missing key would be.
        if (JSONObject.NULL.toString().equals(webCardDataRequest.url)) {
            webCardDataRequest.url = "";
        }
        webCardDataRequest.method = jsonObject.optString(TextDecoder.decode(new byte[]{}, 192));
        if (JSONObject.NULL.toString().equals(webCardDataRequest.method)) {
            webCardDataRequest.method = "";
        }
        webCardDataRequest.params = jsonObject.optString(StringDecoder.decode(new byte[]{}, 144));
        if (JSONObject.NULL.toString().equals(webCardDataRequest.params)) {
            webCardDataRequest.params = "";
        }
    }
    
    /**
     * For example, url "a", method "" and params null produce an object holding only the url
     * entry.
     */
    private static JSONObject writeWebRequestParams(WebCardDataRequest webCardDataRequest, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A null or empty string is skipped, mirroring the "" that the reader stores for absent or
        // null values.
        if (webCardDataRequest.url != null && (!webCardDataRequest.url.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 10), webCardDataRequest.url);
        }
        if (webCardDataRequest.method != null && (!webCardDataRequest.method.equals(""))) {
            JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 63), webCardDataRequest.method);
        }
        if (webCardDataRequest.params != null && (!webCardDataRequest.params.equals(""))) {
            JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 63), webCardDataRequest.params);
        }
        return jsonObject;
    }
}
