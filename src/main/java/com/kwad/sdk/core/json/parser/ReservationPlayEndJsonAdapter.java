/*
 * Reads and writes the two button titles of a live-reservation play-end model through a
 * JSONObject. Unlike the numeric adapters, each title has its own fallback text on read, and both
 * titles are written on every call.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ReservationPlayEndJsonAdapter implements JsonParser2 {

    private static void readFields(LiveReservationPlayEndInfo model, JSONObject json) {
        if (json == null) return;
        // When the key is missing, optString returns the separately decoded fallback text instead
        // of an empty string, so an absent title does not come out empty.
        model.detailBtnTitle = json.optString(com.strings.codec.secondary.StringDecoder.decode(new byte[] {}, 116), new String(
            com.strings.codec.secondary.StringDecoder.decode(new byte[] {}, 220)));
        model.reservationBtnTitle = json.optString(com.strings.codec.secondary.StringDecoder.decode(new byte[] {}, 113),
            new String(com.strings.codec.secondary.StringDecoder.decode(new byte[] {}, 132)));
    }

    private static JSONObject writeFields(LiveReservationPlayEndInfo model, JSONObject json) {
        if (json == null) json = new JSONObject();
        // There is no zero or empty check here: both titles are put even when null or empty, and
        // how a null is handled is left to putValue.
        JsonUtils.putValue(json, com.strings.codec.secondary.StringDecoder.decode(new byte[] {}, 114), model.detailBtnTitle);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[] {}, 212), model.reservationBtnTitle);
        return json;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        readFields((LiveReservationPlayEndInfo) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return writeFields((LiveReservationPlayEndInfo) object, json);
    }
}
