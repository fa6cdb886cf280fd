/*
 * Maps a CommercialEvent to and from a JSONObject under the JsonParser2 interface. The public
 * methods cast the JsonModel and delegate to private static helpers. Parsing reads three int
 * fields and four string fields, turning absent or null values into 0 or empty strings.
 * Serializing writes only fields that are non-zero or non-empty, so those defaults drop out of the
 * output.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.primary.impl.StringDecoder;

import com.alvotec.strings.secondary.SecondaryStringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Source Class: {@link com.kwad.sdk.commercial.pages.CommercialEvent}
 */
public final class CommercialEventJsonAdapter implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseJson((com.kwad.sdk.commercial.pages.CommercialEvent) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((com.kwad.sdk.commercial.pages.CommercialEvent) jsonModel, jsonObject);
    }

    private static void parseJson(com.kwad.sdk.commercial.pages.CommercialEvent commercialEvent, JSONObject jsonObject) {
        // With no source object, the event is left as it was.
        if (jsonObject == null) {
            return;
        }
        // optInt gives 0 for a missing or non-numeric value, which toJson later treats as unset.
        commercialEvent.status = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 8));
        commercialEvent.url = jsonObject.optString(StringDecoder.decode(new byte[]{}, 133));
        // optString returns a JSON null as the text of JSONObject.NULL. That text is replaced by
        // an empty string here, and the same is done for each string field below.
        if (JSONObject.NULL.toString().equals(commercialEvent.url)) {
            commercialEvent.url = "";
        }
        commercialEvent.eventId = jsonObject.optString(StringDecoder.decode(new byte[]{}, 36));
        if (JSONObject.NULL.toString().equals(commercialEvent.eventId)) {
            commercialEvent.eventId = "";
        }
        commercialEvent.errorMsg = jsonObject.optString(StringDecoder.decode(new byte[]{}, 8));
        if (JSONObject.NULL.toString().equals(commercialEvent.errorMsg)) {
            commercialEvent.errorMsg = "";
        }
        commercialEvent.extraInfo = jsonObject.optString(StringDecoder.decode(new byte[]{}, 203));
        if (JSONObject.NULL.toString().equals(commercialEvent.extraInfo)) {
            commercialEvent.extraInfo = "";
        }
        commercialEvent.errorCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 62));
        commercialEvent.loadStatus = jsonObject.optInt(SecondaryStringDecoder.decode(new byte[]{}, 249));
    }

    private static JSONObject toJson(com.kwad.sdk.commercial.pages.CommercialEvent commercialEvent, JSONObject jsonObject) {
        // A null target is replaced by a fresh JSONObject. Otherwise entries go into the caller's
        // object, which is then returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero means unset here: a status of 0 is skipped, while a status of 3 is written.
        if (commercialEvent.status != 0) {
            JsonUtils.putValue(jsonObject, SecondaryStringDecoder.decode(new byte[]{}, 74), commercialEvent.status);
        }
        // Null and empty strings are both skipped, matching the empty strings parseJson stores for
        // absent keys.
        if (commercialEvent.url != null && !commercialEvent.url.equals("")) {
            JsonUtils.putValue(jsonObject, SecondaryStringDecoder.decode(new byte[]{}, 230), commercialEvent.url);
        }
        if (commercialEvent.eventId != null && !commercialEvent.eventId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 218), commercialEvent.eventId);
        }
        if (commercialEvent.errorMsg != null && !commercialEvent.errorMsg.equals("")) {
            JsonUtils.putValue(jsonObject, SecondaryStringDecoder.decode(new byte[]{}, 237), commercialEvent.errorMsg);
        }
        if (commercialEvent.extraInfo != null && !commercialEvent.extraInfo.equals("")) {
            JsonUtils.putValue(jsonObject, SecondaryStringDecoder.decode(new byte[]{}, 191), commercialEvent.extraInfo);
        }
        if (commercialEvent.errorCode != 0) {
            JsonUtils.putValue(jsonObject, SecondaryStringDecoder.decode(new byte[]{}, 221), commercialEvent.errorCode);
        }
        // loadStatus follows the same rule, so a negative value is still written, since only 0 is
        // skipped.
        if (commercialEvent.loadStatus != 0) {
            JsonUtils.putValue(jsonObject, SecondaryStringDecoder.decode(new byte[]{}, 32), commercialEvent.loadStatus);
        }
        return jsonObject;
    }
}
