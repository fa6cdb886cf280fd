/*
 * Converts a DownloadInfo model to and from a JSON object holding its url and packageName strings.
 * The two interface methods cast the generic model and hand off to a static reader or writer.
 * Reading leaves the model unchanged for a null object and turns missing or JSON-null values into
 * empty strings, while writing leaves out null or empty values.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.components.core.webview.handler.model.DownloadInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.decoder.TextDecoder;

import org.json.JSONObject;

public final class DownloadInfoJsonParser2 implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // Any model other than a DownloadInfo fails here with ClassCastException.
        readFromJson((DownloadInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((DownloadInfo) jsonModel, json);
    }

    private static void readFromJson(DownloadInfo downloadInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        downloadInfo.url = json.optString(StringDecoder.decode(new byte[]{}, 57));
        // optString returns the text null for a JSON null value, so that text is turned into an
        // empty string here.
        if (JSONObject.NULL.toString().equals(downloadInfo.url)) {
            downloadInfo.url = "";
        }
        downloadInfo.packageName = json.optString(StringDecoder.decode(new byte[]{}, 116));
        if (JSONObject.NULL.toString().equals(downloadInfo.packageName)) {
            downloadInfo.packageName = "";
        }
    }

    private static JSONObject writeToJson(DownloadInfo downloadInfo, JSONObject json) {
        if (json == null) {
            // A null target gets a new object; otherwise the caller's object is filled and
            // returned.
            json = new JSONObject();
        }
        String url = downloadInfo.url;
        if (!(url == null || url.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 150), downloadInfo.url);
        }
        String packageName = downloadInfo.packageName;
        if (!(packageName == null || packageName.equals(""))) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 114), downloadInfo.packageName);
        }
        return json;
    }
}
