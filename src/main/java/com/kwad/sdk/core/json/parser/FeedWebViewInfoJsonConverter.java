/*
 * Converts a FeedWebViewInfo, three strings plus a long duration and an int time type, to and from
 * JSON. Reading maps missing keys to "" or 0, and writing leaves those same defaults out, so empty
 * and zero fields count as absent in both directions.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.encoded.strings.codec.StringCipher;
import com.kwad.components.ad.feed.monitor.FeedWebViewInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class FeedWebViewInfoJsonConverter implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel object, JSONObject jSONObject) {
        // A model that is not a FeedWebViewInfo makes this cast throw ClassCastException.
        fillFromJson((FeedWebViewInfo)object, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jSONObject) {
        return toJson((FeedWebViewInfo)object, jSONObject);
    }

    private static void fillFromJson(FeedWebViewInfo feedWebViewInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        feedWebViewInfo.event = jSONObject.optString(StringCipher.decode(new byte[]{}, 209));
        // A JSON null comes back from optString as the text "null"; clearing it to "" means toJson
        // drops the field instead of writing that text out.
        if (JSONObject.NULL.toString().equals(feedWebViewInfo.event)) {
            feedWebViewInfo.event = "";
        }
        feedWebViewInfo.url = jSONObject.optString(StringCipher.decode(new byte[]{}, 255));
        if (JSONObject.NULL.toString().equals(feedWebViewInfo.url)) {
            feedWebViewInfo.url = "";
        }
        feedWebViewInfo.sceneId = jSONObject.optString(StringCipher.decode(new byte[]{}, 120));
        if (JSONObject.NULL.toString().equals(feedWebViewInfo.sceneId)) {
            feedWebViewInfo.sceneId = "";
        }
        // The duration is read as a long and the time type as an int, each 0 when its key is
        // missing or not numeric.
        feedWebViewInfo.durationMs =
                jSONObject.optLong(StringDecoder.decode(new byte[]{}, 160));
        feedWebViewInfo.timeType =
                jSONObject.optInt(StringCipher.decode(new byte[]{}, 250));
    }

    private static JSONObject toJson(FeedWebViewInfo feedWebViewInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each string is written only when non-null and non-empty, so an event that was read as ""
        // from a missing key is not written.
        if (feedWebViewInfo.event != null && !feedWebViewInfo.event.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 123),
                    feedWebViewInfo.event);
        }
        if (feedWebViewInfo.url != null && !feedWebViewInfo.url.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 62),
                    feedWebViewInfo.url);
        }
        if (feedWebViewInfo.sceneId != null && !feedWebViewInfo.sceneId.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 240),
                    feedWebViewInfo.sceneId);
        }
        // A zero duration, such as one never set, is left out entirely, as is a zero time type
        // below.
        if (feedWebViewInfo.durationMs != 0L) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 172),
                    feedWebViewInfo.durationMs);
        }
        if (feedWebViewInfo.timeType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 165),
                    feedWebViewInfo.timeType);
        }
        return jSONObject;
    }

}
