/*
 * Maps the fields of a HybridLoadMsg, a mix of strings and ints, to and from a JSONObject.
 * parseJson reads every field with org.json's opt accessors, so missing keys fall back to "" or 0.
 * toJson writes only the fields that differ from those defaults, so a field left at its default is
 * absent from the output.
 */
package com.kwad.sdk.core.json.parser;

import app.guard.strings.codec.runtime.StringDecoder;

import com.guard.strings.codec.ByteStringDecoder;
import com.kwad.sdk.commercial.model.HybridLoadMsg;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class HybridLoadMsgParser implements JsonParser2<HybridLoadMsg> {
    @Override
    public final void parseJson(HybridLoadMsg hybridLoadMsg, JSONObject json) {
        HybridLoadMsg msg = hybridLoadMsg;
        // Nothing is reset when the source is null; the message keeps its earlier values.
        if (json != null) {
            msg.sceneId = json.optString(StringDecoder.decode(new byte[0], 29));
            // optString returns a JSON null as the text "null", which is stored as the empty
            // string instead.
            if (JSONObject.NULL.toString().equals(msg.sceneId)) {
                msg.sceneId = "";
            }
            msg.h5Version = json.optString(StringDecoder.decode(new byte[0], 161));
            if (JSONObject.NULL.toString().equals(msg.h5Version)) {
                msg.h5Version = "";
            }
            // optInt gives 0 when the key is missing or its value cannot be read as a number, for
            // example the text "abc".
            msg.loadType = json.optInt(StringDecoder.decode(new byte[0], 182));
            msg.state = json.optInt(StringDecoder.decode(new byte[0], 148));
            msg.interval = json.optString(StringDecoder.decode(new byte[0], 37));
            if (JSONObject.NULL.toString().equals(msg.interval)) {
                msg.interval = "";
            }
            msg.failState = json.optInt(StringDecoder.decode(new byte[0], 234));
            msg.failReason = json.optString(ByteStringDecoder.decode(new byte[0], 30));
            if (JSONObject.NULL.toString().equals(msg.failReason)) {
                msg.failReason = "";
            }
            msg.url = json.optString(ByteStringDecoder.decode(new byte[0], 25));
            if (JSONObject.NULL.toString().equals(msg.url)) {
                msg.url = "";
            }
            msg.packageUrl = json.optString(StringDecoder.decode(new byte[0], 161));
            if (JSONObject.NULL.toString().equals(msg.packageUrl)) {
                msg.packageUrl = "";
            }
        }
    }

    @Override
    public final JSONObject toJson(HybridLoadMsg hybridLoadMsg, JSONObject json) {
        HybridLoadMsg msg = hybridLoadMsg;
        if (json == null) {
            json = new JSONObject();
        }
        // Strings are written only when they are non-null and non-empty; a sceneId of "" or null
        // produces no key at all.
        if (msg.sceneId != null && !msg.sceneId.equals("")) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[0], 50), msg.sceneId);
        }
        if (msg.h5Version != null && !msg.h5Version.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 119), msg.h5Version);
        }
        // Zero counts as unset: a loadType of 0 is left out, while a loadType of 2 is written.
        if (msg.loadType != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[0], 56), msg.loadType);
        }
        if (msg.state != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[0], 57), msg.state);
        }
        if (msg.interval != null && !msg.interval.equals("")) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[0], 22), msg.interval);
        }
        if (msg.failState != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[0], 126), msg.failState);
        }
        if (msg.failReason != null && !msg.failReason.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 150), msg.failReason);
        }
        if (msg.url != null && !msg.url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 165), msg.url);
        }
        if (msg.packageUrl != null && !msg.packageUrl.equals("")) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[0], 158), msg.packageUrl);
        }
        // Returns the object that was passed in with the new keys added, or the newly created
        // object when null was passed.
        return json;
    }
}
