/*
 * Serializes the details of one network request held in a NetworkReport to and from a JSONObject:
 * url, host, HTTP status code, error message and error code. The public methods cast the model to
 * NetworkReport and delegate to private static overloads. Text fields get the same "null"-to-empty
 * treatment on reading. On writing, empty text and zero codes are left out.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.text.strings.primary.StringDecoder;

import com.alvotec.strings.secondary.SecondaryStringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.network.NetworkReport;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NetworkInfoJsonParser implements JsonParser2 {
    @Override
    public final void readFromJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFromJson((NetworkReport) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject writeToJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeToJson((NetworkReport) jsonModel, jsonObject);
    }

    /**
     * A null source leaves the report unchanged. Otherwise every field is reassigned, with missing
     * keys becoming "" or 0.
     */
    private static void readFromJson(NetworkReport networkReport, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString yields the text "null" for JSON null; store it as empty
        networkReport.url = jsonObject.optString(StringDecoder.decode(new byte[]{}, 237));
        if (JSONObject.NULL.toString().equals(networkReport.url)) {
            networkReport.url = "";
        }
        networkReport.host = jsonObject.optString(StringDecoder.decode(new byte[]{}, 171));
        if (JSONObject.NULL.toString().equals(networkReport.host)) {
            networkReport.host = "";
        }
        // optInt coerces a numeric string such as "404" to 404 and turns anything unreadable into
        // 0. A report built from malformed input therefore shows httpCode 0.
        networkReport.httpCode = jsonObject.optInt(SecondaryStringDecoder.decode(new byte[]{}, 0));
        networkReport.errorMsg = jsonObject.optString(SecondaryStringDecoder.decode(new byte[]{}, 170));
        if (JSONObject.NULL.toString().equals(networkReport.errorMsg)) {
            networkReport.errorMsg = "";
        }
        networkReport.errorCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 173));
    }

    /**
     * A null target is replaced by a fresh object. Keys are added only for fields that carry data,
     * so a report with only a url set produces a single entry.
     */
    private static JSONObject writeToJson(NetworkReport networkReport, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (networkReport.url != null && !networkReport.url.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 166), networkReport.url);
        }
        if (networkReport.host != null && !networkReport.host.equals("")) {
            JsonUtils.putValue(jsonObject, SecondaryStringDecoder.decode(new byte[]{}, 254), networkReport.host);
        }
        if (networkReport.httpCode != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 38), networkReport.httpCode);
        }
        if (networkReport.errorMsg != null && !networkReport.errorMsg.equals("")) {
            JsonUtils.putValue(jsonObject, SecondaryStringDecoder.decode(new byte[]{}, 181), networkReport.errorMsg);
        }
        // An errorCode of 0 is omitted, as is an httpCode of 0, so zero codes are never present in
        // the output.
        if (networkReport.errorCode != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 46), networkReport.errorCode);
        }
        return jsonObject;
    }
}
