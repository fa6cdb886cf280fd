/*
 * Converts an ad-log extra collector to and from a flat JSONObject, with one key per field. The
 * two public overrides only cast the generic model and hand it to a private static reader or
 * writer, and no state is kept between calls. Reading fills every field using org.json's opt
 * defaults and turns the text "null" into an empty string. Writing leaves out fields at their
 * default (0, empty or false), except sendType, so a write followed by a read brings default
 * fields back as the same defaults.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdLogInfoParser implements JsonParser2 {
    /**
     * Casts the model to the collector type, so any other model type throws ClassCastException,
     * and returns the object filled by the private writer.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((com.kwad.sdk.core.adlog.AdLogExtra.AdLogExtraCollector) jsonModel, json);
    }

    /**
     * Casts the model to the collector type before reading, so a model of another type throws
     * ClassCastException and nothing is assigned.
     */
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject json) {
        fromJson((com.kwad.sdk.core.adlog.AdLogExtra.AdLogExtraCollector) jsonModel, json);
    }

    /**
     * Overwrites every field of the given collector; a null object returns early and leaves all
     * fields as they were. Missing int keys read as 0 and missing boolean keys as false, while a
     * missing string key reads as empty through optString.
     */
    private static void fromJson(com.kwad.sdk.core.adlog.AdLogExtra.AdLogExtraCollector adLogExtraCollector, JSONObject json) {
        if (json == null) {
            return;
        }
        adLogExtraCollector.pageType = json.optInt(com.alvotec.text.util.StringDecoder.decode(new byte[]{},102));
        adLogExtraCollector.templateId = json.optString(com.alvotec.text.util.StringDecoder.decode(new byte[]{},171));
        // optString turns a JSON null into the text "null", so that text is mapped back to an
        // empty string; a real string value "null" is emptied as well, and the same rule repeats
        // for every string field below.
        if (JSONObject.NULL.toString().equals(adLogExtraCollector.templateId)) {
            adLogExtraCollector.templateId = "";
        }
        adLogExtraCollector.recordId = json.optString(StringDecoder.decode(new byte[]{},139));
        if (JSONObject.NULL.toString().equals(adLogExtraCollector.recordId)) {
            adLogExtraCollector.recordId = "";
        }
        adLogExtraCollector.logId = json.optString(StringDecoder.decode(new byte[]{},4));
        if (JSONObject.NULL.toString().equals(adLogExtraCollector.logId)) {
            adLogExtraCollector.logId = "";
        }
        adLogExtraCollector.sourceId = json.optString(com.alvotec.text.util.StringDecoder.decode(new byte[]{},11));
        if (JSONObject.NULL.toString().equals(adLogExtraCollector.sourceId)) {
            adLogExtraCollector.sourceId = "";
        }
        // sendType is the only field with an explicit fallback. The fallback text is parsed by
        // Integer, so it must be numeric or a NumberFormatException stops the read before the
        // later fields are set. A missing key yields that parsed default, not 0.
        adLogExtraCollector.sendType = json.optInt(StringDecoder.decode(new byte[]{},222), new Integer(StringDecoder.decode(new byte[]{},47)).intValue());
        adLogExtraCollector.pageStatus = json.optInt(com.alvotec.text.util.StringDecoder.decode(new byte[]{},238));
        adLogExtraCollector.playType = json.optInt(StringDecoder.decode(new byte[]{},96));
        adLogExtraCollector.clickType = json.optInt(StringDecoder.decode(new byte[]{},85));
        adLogExtraCollector.closeType = json.optInt(com.alvotec.text.util.StringDecoder.decode(new byte[]{},193));
        adLogExtraCollector.valid = json.optBoolean(com.alvotec.text.util.StringDecoder.decode(new byte[]{},113));
        adLogExtraCollector.pageName = json.optString(com.alvotec.text.util.StringDecoder.decode(new byte[]{},147));
        if (JSONObject.NULL.toString().equals(adLogExtraCollector.pageName)) {
            adLogExtraCollector.pageName = "";
        }
        adLogExtraCollector.stayTime = json.optInt(StringDecoder.decode(new byte[]{},125));
        adLogExtraCollector.retryCount = json.optInt(com.alvotec.text.util.StringDecoder.decode(new byte[]{},111));
        adLogExtraCollector.timeout = json.optInt(StringDecoder.decode(new byte[]{},172));
    }

    /**
     * Writes into the given object in place, or into a new one when it is null, and returns it.
     * Fields that are zero, null, empty or false are skipped: for example, pageType 0 adds no key,
     * and reading that object back gives 0 again.
     */
    private static JSONObject toJson(com.kwad.sdk.core.adlog.AdLogExtra.AdLogExtraCollector adLogExtraCollector, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (adLogExtraCollector.pageType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},252), adLogExtraCollector.pageType);
        }
        if (adLogExtraCollector.templateId != null && !adLogExtraCollector.templateId.equals("")) {
            JsonUtils.putValue(json, com.alvotec.text.util.StringDecoder.decode(new byte[]{},15), adLogExtraCollector.templateId);
        }
        if (adLogExtraCollector.recordId != null && !adLogExtraCollector.recordId.equals("")) {
            JsonUtils.putValue(json, com.alvotec.text.util.StringDecoder.decode(new byte[]{},85), adLogExtraCollector.recordId);
        }
        if (adLogExtraCollector.logId != null && !adLogExtraCollector.logId.equals("")) {
            JsonUtils.putValue(json, com.alvotec.text.util.StringDecoder.decode(new byte[]{},128), adLogExtraCollector.logId);
        }
        if (adLogExtraCollector.sourceId != null && !adLogExtraCollector.sourceId.equals("")) {
            JsonUtils.putValue(json, com.alvotec.text.util.StringDecoder.decode(new byte[]{},2), adLogExtraCollector.sourceId);
        }
        // sendType is written even when it is 0, because on reading a missing key becomes the
        // parsed fallback rather than 0. Writing it always keeps a stored 0 from changing on the
        // way back.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},46), adLogExtraCollector.sendType);
        if (adLogExtraCollector.pageStatus != 0) {
            JsonUtils.putValue(json, com.alvotec.text.util.StringDecoder.decode(new byte[]{},30), adLogExtraCollector.pageStatus);
        }
        if (adLogExtraCollector.playType != 0) {
            JsonUtils.putValue(json, com.alvotec.text.util.StringDecoder.decode(new byte[]{},167), adLogExtraCollector.playType);
        }
        if (adLogExtraCollector.clickType != 0) {
            JsonUtils.putValue(json, com.alvotec.text.util.StringDecoder.decode(new byte[]{},139), adLogExtraCollector.clickType);
        }
        if (adLogExtraCollector.closeType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},49), adLogExtraCollector.closeType);
        }
        // Only true is written, since false is what optBoolean returns for a missing key and so
        // still survives a round trip.
        if (adLogExtraCollector.valid) {
            JsonUtils.putValue(json, com.alvotec.text.util.StringDecoder.decode(new byte[]{},34), adLogExtraCollector.valid);
        }
        if (adLogExtraCollector.pageName != null && !adLogExtraCollector.pageName.equals("")) {
            JsonUtils.putValue(json, com.alvotec.text.util.StringDecoder.decode(new byte[]{},49), adLogExtraCollector.pageName);
        }
        if (adLogExtraCollector.stayTime != 0) {
            JsonUtils.putValue(json, com.alvotec.text.util.StringDecoder.decode(new byte[]{},154), adLogExtraCollector.stayTime);
        }
        if (adLogExtraCollector.retryCount != 0) {
            JsonUtils.putValue(json, com.alvotec.text.util.StringDecoder.decode(new byte[]{},223), adLogExtraCollector.retryCount);
        }
        if (adLogExtraCollector.timeout != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},217), adLogExtraCollector.timeout);
        }
        return json;
    }
}
