/*
 * Copies the single int field value of a TachikomaInfo2 between the model and a JSONObject;
 * parseJson and toJson cast the model and delegate to readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import strings.runtime.cipher.table.lookup.StringCipher;

import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo2;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.secure.codec.StringDecoder;

import org.json.JSONObject;

public final class TachikomaInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonInitiator, JSONObject json) {
        readFields((TachikomaInfo2) jsonInitiator, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonInitiator, JSONObject json) {
        return writeFields((TachikomaInfo2) jsonInitiator, json);
    }

    private static void readFields(TachikomaInfo2 instance, JSONObject json) {
        if (json == null) {
            return;
        }

        // optInt gives 0 for a missing or unconvertible value, which matches writeFields skipping
        // a value of 0.
        instance.value = json.optInt(StringDecoder.decode(new byte[]{}, 27));
    }

    private static JSONObject writeFields(TachikomaInfo2 instance, JSONObject json) {
        // A null json is replaced by a new object that is returned; otherwise the caller's object
        // gets the key and is returned.
        if (json == null) {
            json = new JSONObject();
        }

        if (instance.value != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 253), instance.value);
        }
        return json;
    }
}
