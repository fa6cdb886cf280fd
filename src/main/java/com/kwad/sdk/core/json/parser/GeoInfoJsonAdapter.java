/*
 * Reads and writes a KGeoInfo's latitude, longitude, range and rate through a JSONObject, with the
 * two public methods casting the model and delegating to the private helpers. Coordinates are
 * doubles and the other two are ints, so absent coordinates read as NaN and absent ints as 0.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.kgeo.KGeoInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class GeoInfoJsonAdapter implements JsonParser2 {

    private static void readFields(KGeoInfo model, JSONObject json) {
        if (json == null) return;
        model.latitude = json.optDouble(com.strings.codec.secondary.StringDecoder.decode(new byte[] {}, 2));
        model.longitude = json.optDouble(StringDecoder.decode(new byte[] {}, 152));
        model.range = json.optInt(com.strings.codec.secondary.StringDecoder.decode(new byte[] {}, 53));
        model.rate = json.optInt(com.strings.codec.secondary.StringDecoder.decode(new byte[] {}, 187));
    }

    private static JSONObject writeFields(KGeoInfo model, JSONObject json) {
        if (json == null) json = new JSONObject();
        // Zero fields are left out, so a coordinate of exactly 0.0 is not written and a later read
        // of that output gives NaN, not 0.0.
        if (model.latitude != 0.0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[] {}, 91), model.latitude);
        }
        if (model.longitude != 0.0) {
            JsonUtils.putValue(json, com.strings.codec.secondary.StringDecoder.decode(new byte[] {}, 130), model.longitude);
        }
        // range and rate follow the same rule: 0 is omitted, and optInt restores it as 0 on read.
        if (model.range != 0) {
            JsonUtils.putValue(json, com.strings.codec.secondary.StringDecoder.decode(new byte[] {}, 119), model.range);
        }
        if (model.rate != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[] {}, 184), model.rate);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        readFields((KGeoInfo) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return writeFields((KGeoInfo) object, json);
    }
}
