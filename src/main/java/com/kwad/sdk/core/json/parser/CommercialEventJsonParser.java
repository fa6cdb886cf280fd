/*
 * Moves a CommercialEvent's status, result code, result message, extra info and request type
 * between the model and a JSONObject. Reading maps missing ints to 0, and missing or JSON-null
 * strings to empty. Writing emits only non-zero ints and non-empty strings, into the caller's
 * object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.commercial.filter.CommercialEvent;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.util.ByteStringDecoder;

import org.json.JSONObject;

public final class CommercialEventJsonParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((CommercialEvent) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildJson((CommercialEvent) jsonModel, json);
    }

    private static void parseFields(CommercialEvent commercialEvent, JSONObject json) {
        // With no source object, the event's fields stay as they were.
        if (json == null) {
            return;
        }
        String empty = "";
        // optInt's default of 0 for a missing status matches the zero that buildJson treats as
        // unset.
        commercialEvent.status = json.optInt(StringDecoder.decode(new byte[]{}, 187));
        commercialEvent.resultCode = json.optInt(StringDecoder.decode(new byte[]{}, 54));
        commercialEvent.resultMessage = json.optString(ByteStringDecoder.decode(new byte[]{}, 121));
        // optString returns "null" for a JSON null value, and this check keeps that word out of
        // resultMessage.
        if (JSONObject.NULL.toString().equals(commercialEvent.resultMessage)) {
            commercialEvent.resultMessage = empty;
        }
        commercialEvent.extraInfo = json.optString(StringDecoder.decode(new byte[]{}, 183));
        if (JSONObject.NULL.toString().equals(commercialEvent.extraInfo)) {
            commercialEvent.extraInfo = empty;
        }
        commercialEvent.requestType = json.optInt(StringDecoder.decode(new byte[]{}, 111));
    }

    // Only non-empty and non-zero fields are written.
    private static JSONObject buildJson(CommercialEvent commercialEvent, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int status = commercialEvent.status;
        String empty = "";
        // A status of 0 is indistinguishable from "not set" and is left out of the output.
        if (status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 142), status);
        }
        int resultCode = commercialEvent.resultCode;
        if (resultCode != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 10), resultCode);
        }
        String resultMessage = commercialEvent.resultMessage;
        if (!(resultMessage == null || resultMessage.equals(empty))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 249), commercialEvent.resultMessage);
        }
        String extraInfo = commercialEvent.extraInfo;
        if (!(extraInfo == null || extraInfo.equals(empty))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 66), commercialEvent.extraInfo);
        }
        int requestType = commercialEvent.requestType;
        if (requestType != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 230), requestType);
        }
        // When the caller supplied an object, the keys are added to it rather than to a copy.
        return json;
    }
}
