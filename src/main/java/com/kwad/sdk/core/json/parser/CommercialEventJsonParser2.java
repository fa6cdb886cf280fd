/*
 * Converts a CommercialEvent to and from a JSONObject behind the JsonParser2 interface: parseJson
 * and toJson cast the model and pass it to a private static helper. Reading fills two integer
 * fields with optInt and three string fields with optString, and turns a JSON null into an empty
 * string. Writing skips zero integers and null or empty strings, so a default value produces no
 * entry. Each key comes from a StringDecoder or TextDecoder call made where it is used.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.g.CommercialEvent;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.crypt.runtime.StringDecoder;

import org.json.JSONObject;

import textcrypt.runtime.strings.decoder.impl.TextDecoder;

public final class CommercialEventJsonParser2 implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast comes first, so a model that is not a CommercialEvent throws ClassCastException
        // even when json is null.
        CommercialEventJsonParser2.parseCommercialEvent((CommercialEvent)model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return CommercialEventJsonParser2.toCommercialEventJson((CommercialEvent)model, json);
    }

    private static void parseCommercialEvent(CommercialEvent event, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 when the key is missing or holds non-numeric text, and that 0 replaces
        // any value the event already had.
        event.status = json.optInt(StringDecoder.decode(new byte[]{}, 150));
        event.code = json.optInt(TextDecoder.decode(new byte[]{}, 161));
        event.url = json.optString(StringDecoder.decode(new byte[]{}, 170));
        // optString returns the text "null" for a JSON null, and a literal "null" string reads the
        // same; both become "" so callers only test for empty.
        if (JSONObject.NULL.toString().equals(event.url)) {
            event.url = "";
        }
        event.message = json.optString(StringDecoder.decode(new byte[]{}, 207));
        if (JSONObject.NULL.toString().equals(event.message)) {
            event.message = "";
        }
        event.extra = json.optString(TextDecoder.decode(new byte[]{}, 87));
        if (JSONObject.NULL.toString().equals(event.extra)) {
            event.extra = "";
        }
    }

    /**
     * A caller-supplied object keeps its existing entries and is returned with the new ones added;
     * only a null argument gets a fresh JSONObject.
     */
    private static JSONObject toCommercialEventJson(CommercialEvent event, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Example: an event with status 0, code 7 and empty url, message and extra yields an
        // object holding only the code entry.
        if (event.status != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 32), event.status);
        }
        if (event.code != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 113), event.code);
        }
        if (event.url != null && !event.url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 153), event.url);
        }
        if (event.message != null && !event.message.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 38), event.message);
        }
        if (event.extra != null && !event.extra.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 253), event.extra);
        }
        return json;
    }
}
