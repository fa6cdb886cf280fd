/*
 * Reads and writes a ResourceInfo as JSON through JsonParser2: its status code, content encoding,
 * MIME type, request url and a nested WebViewResponseDetail. The entry points cast the model and
 * delegate to private static helpers. Scalar fields follow one rule: read with a 0 or "" default,
 * turn a JSON null into "", and write only non-zero or non-empty values. The nested detail is
 * parsed by a freshly built WebViewResponseDetail on each parse and written through
 * JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.runtime.decoder.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.webview.offline.model.ResourceInfo;
import com.kwad.sdk.core.webview.offline.model.WebViewResponseDetail;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.text.TextDecoder;

import org.json.JSONObject;

public final class WebViewResponseInfoParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseWebViewResponseInfo((ResourceInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject ret) {
        return toWebViewResponseJson((ResourceInfo) jsonModel, ret);
    }

    private static void parseWebViewResponseInfo(ResourceInfo resourceInfo, JSONObject jsonObject) {
        // With no source object, the existing fields and responseDetail are left as they were.
        if (jsonObject == null) {
            return;
        }
        // A missing or non-numeric status reads as 0, which the writer then omits.
        resourceInfo.status = jsonObject.optInt(StringDecoder.decode( new byte[]{}, 118));
        resourceInfo.contentEncoding = jsonObject.optString(TextDecoder.decode( new byte[]{}, 135));
        // contentEncoding, mimeType and requestUrl each map the "null" text of a JSON null to "".
        if (JSONObject.NULL.toString().equals(resourceInfo.contentEncoding)) {
            resourceInfo.contentEncoding = "";
        }
        resourceInfo.mimeType = jsonObject.optString(TextDecoder.decode( new byte[]{}, 46));
        if (JSONObject.NULL.toString().equals(resourceInfo.mimeType)) {
            resourceInfo.mimeType = "";
        }
        resourceInfo.requestUrl = jsonObject.optString(TextDecoder.decode( new byte[]{}, 161));
        if (JSONObject.NULL.toString().equals(resourceInfo.requestUrl)) {
            resourceInfo.requestUrl = "";
        }
        // A new detail object replaces any previous one before parsing. It receives whatever
        // optJSONObject returns, including null when the key is missing or does not hold an
        // object.
        resourceInfo.responseDetail = new WebViewResponseDetail();
        resourceInfo.responseDetail.parseJson(
                jsonObject.optJSONObject(TextDecoder.decode(
                        new byte[]{}, 250)));
    }

    private static JSONObject toWebViewResponseJson(ResourceInfo resourceInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            // Null input gives a new JSONObject. Otherwise keys are added to the caller's object,
            // which is then returned.
            jsonObject = new JSONObject();
        }
        // Status is written only if it is non-zero, so a status of 0 produces no key.
        if (resourceInfo.status != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode( new byte[]{}, 192), resourceInfo.status);
        }
        if (resourceInfo.contentEncoding != null && !resourceInfo.contentEncoding.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode( new byte[]{}, 68),
                    resourceInfo.contentEncoding);
        }
        if (resourceInfo.mimeType != null && !resourceInfo.mimeType.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode( new byte[]{}, 147),
                    resourceInfo.mimeType);
        }
        if (resourceInfo.requestUrl != null && !resourceInfo.requestUrl.equals("")) {
            JsonUtils.putValue(jsonObject, TextDecoder.decode(
                    new byte[]{}, 138), resourceInfo.requestUrl);
        }
        // The nested detail is passed on without a null check, so putModel decides what a null
        // responseDetail writes.
        JsonUtils.putModel(jsonObject, TextDecoder.decode( new byte[]{}, 223),
                resourceInfo.responseDetail);
        return jsonObject;
    }
}
