/*
 * Maps one HttpDnsInfo.IpInfo entry to and from JSON: an ip string and an integer weight. Reading
 * turns an absent ip into empty text and an absent weight into 0. Writing omits an empty ip and a
 * zero weight, so an entry with weight 0 is written with only its ip key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.ByteStringDecoder;

import org.json.JSONObject;

public final class HttpDnsIpInfoSerializer implements JsonParser2 {
    @Override
    public final void parseFields(JsonModel model, JSONObject json) {
        parseFields((HttpDnsInfo.IpInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((HttpDnsInfo.IpInfo) model, json);
    }

    private static void parseFields(HttpDnsInfo.IpInfo info, JSONObject json) {
        if (json != null) {
            info.ip = json.optString(ByteStringDecoder.decode(new byte[]{}, 248));
            // optString turns a JSON null into the text "null"; keep an empty string instead
            if (JSONObject.NULL.toString().equals(info.ip)) {
                info.ip = "";
            }

            // optInt also converts a numeric string or a double by truncation; for example, "5"
            // and 5.9 both become 5, and anything unconvertible gives 0.
            info.weight = json.optInt(ByteStringDecoder.decode(new byte[]{}, 19));
        }
    }

    private static JSONObject toJson(HttpDnsInfo.IpInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // Example: ip "" with weight 3 writes only the weight key.
        if (info.ip != null && !info.ip.equals("")) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 212), info.ip);
        }

        if (info.weight != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 232), info.weight);
        }

        return json;
    }
}
