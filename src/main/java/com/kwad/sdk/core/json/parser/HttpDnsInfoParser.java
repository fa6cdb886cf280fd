/*
 * Converts the three IP lists of an HttpDnsInfo (recommended, backup, other) to and from JSON.
 * parseJson replaces each list with a fresh ArrayList and passes every array element to
 * HttpDnsInfo.IpInfo.parseJson. toJson hands the three lists to JsonUtils.putValue under their own
 * keys, into the supplied object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import app.guard.strings.codec.runtime.StringDecoder;

import com.guard.strings.codec.ByteStringDecoder;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HttpDnsInfoParser implements JsonParser2<HttpDnsInfo> {
    @Override
    public final void parseJson(HttpDnsInfo httpDnsInfo, JSONObject json) {
        HttpDnsInfo info = httpDnsInfo;
        // With a null source the existing lists are kept; otherwise all three are replaced, even
        // when the matching array is missing.
        if (json != null) {
            // The list is created before the lookup, so a missing or non-array entry leaves an
            // empty list instead of null, and anything the list held before is dropped.
            info.recommendList = new ArrayList();
            JSONArray recommendArray = json.optJSONArray(StringDecoder.decode(new byte[0], 154));
            if (recommendArray != null) {
                for (int i = 0; i < recommendArray.length(); i++) {
                    HttpDnsInfo.IpInfo ipInfo = new HttpDnsInfo.IpInfo();
                    // optJSONObject yields null for an element that is not an object, but an
                    // IpInfo is still added. The list therefore always has as many entries as the
                    // array.
                    ipInfo.parseJson(recommendArray.optJSONObject(i));
                    info.recommendList.add(ipInfo);
                }
            }
            info.backUpList = new ArrayList();
            JSONArray backUpArray = json.optJSONArray(ByteStringDecoder.decode(new byte[0], 179));
            if (backUpArray != null) {
                for (int i = 0; i < backUpArray.length(); i++) {
                    HttpDnsInfo.IpInfo ipInfo = new HttpDnsInfo.IpInfo();
                    ipInfo.parseJson(backUpArray.optJSONObject(i));
                    info.backUpList.add(ipInfo);
                }
            }
            info.otherList = new ArrayList();
            JSONArray otherArray = json.optJSONArray(ByteStringDecoder.decode(new byte[0], 138));
            if (otherArray != null) {
                for (int i = 0; i < otherArray.length(); i++) {
                    HttpDnsInfo.IpInfo ipInfo = new HttpDnsInfo.IpInfo();
                    ipInfo.parseJson(otherArray.optJSONObject(i));
                    info.otherList.add(ipInfo);
                }
            }
        }
    }

    @Override
    public final JSONObject toJson(HttpDnsInfo httpDnsInfo, JSONObject json) {
        HttpDnsInfo info = httpDnsInfo;
        if (json == null) {
            json = new JSONObject();
        }
        // Unlike the other fields in these parsers, the lists are passed on with no null or empty
        // check.
        JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[0], 168), info.recommendList);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 145), info.backUpList);
        JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[0], 161), info.otherList);
        return json;
    }
}
