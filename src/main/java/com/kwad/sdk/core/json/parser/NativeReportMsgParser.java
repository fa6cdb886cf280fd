/*
 * Converts a NativeAdMonitor.NativeReportMsg, made of an int state and two container strings, to
 * and from a JSONObject. Parsing reads all three and turns a JSON null string into "".
 * Serialization writes only a non-zero state and non-empty strings, into the caller's object or a
 * new one, which it then returns.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.text.decoder.StringDecoder;

import com.app.strings.codec.StringCodec;
import com.kwad.components.ad.nativead.monitor.NativeAdMonitor;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NativeReportMsgParser implements JsonParser2 {
    private static void parseReportFields(NativeAdMonitor.NativeReportMsg reportMsg, JSONObject json) {
        if (json == null) {
            return;
        }
        // A null object returns early. Otherwise state becomes 0 when its key is missing.
        reportMsg.state = json.optInt(StringDecoder.decode(new byte[]{}, 134));
        reportMsg.containerType = json.optString(StringCodec.decode(new byte[]{}, 131));
        // optString yields the text of JSONObject.NULL for an explicit JSON null value, and that
        // case is stored as "". A missing key already gives "".
        if (JSONObject.NULL.toString().equals(reportMsg.containerType)) {
            reportMsg.containerType = "";
        }
        reportMsg.containerName = json.optString(StringDecoder.decode(new byte[]{}, 72));
        // containerName gets the same treatment, so neither string field is left holding the null
        // text.
        if (JSONObject.NULL.toString().equals(reportMsg.containerName)) {
            reportMsg.containerName = "";
        }
    }

    private static JSONObject toReportJson(NativeAdMonitor.NativeReportMsg reportMsg, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A state of 0 is omitted, and optInt reads the missing key back as 0.
        if (reportMsg.state != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 55), reportMsg.state);
        }
        // Null and empty strings add nothing. For example, containerType "" with containerName set
        // writes only the name.
        if (reportMsg.containerType != null && !reportMsg.containerType.equals("")) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 86), reportMsg.containerType);
        }
        if (reportMsg.containerName != null && !reportMsg.containerName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 238), reportMsg.containerName);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        parseReportFields((NativeAdMonitor.NativeReportMsg) obj, json);
    }

    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        return toReportJson((NativeAdMonitor.NativeReportMsg) obj, json);
    }
}
