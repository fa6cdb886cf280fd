/*
 * Converts a State model to and from a JSONObject: parseJson casts the generic model and copies
 * one integer from the JSON into its state field, and toJson writes that field back out, creating
 * a new JSONObject when none is passed in.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.components.core.webview.jshandler.StateHandler.State;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class BiStateJsonAdapter implements JsonParser2 {

    private static void readFields(State model, JSONObject json) {
        if (json == null) return;
        model.state = json.optInt(StringDecoder.decode(new byte[] {}, 230));
    }

    private static JSONObject writeFields(State model, JSONObject json) {
        if (json == null) json = new JSONObject();
        // A state of 0 is skipped, which is the value optInt gives for an absent key, so a zero
        // state and a missing entry read back the same.
        if (model.state != 0) {
            JsonUtils.putValue(json, com.strings.codec.secondary.StringDecoder.decode(new byte[] {}, 205), model.state);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        readFields((State) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return writeFields((State) object, json);
    }
}
