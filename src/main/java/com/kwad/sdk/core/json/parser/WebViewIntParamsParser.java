/*
 * Moves the two int fields of an IntParams, type and value, between the object and a JSONObject.
 */
package com.kwad.sdk.core.json.parser;

import app.guard.strings.codec.runtime.StringDecoder;

import com.guard.strings.codec.ByteStringDecoder;
import com.kwad.components.core.webview.jshandler.params.IntParams;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewIntParamsParser implements JsonParser2<IntParams> {
    @Override
    public final void parseJson(IntParams intParams, JSONObject json) {
        IntParams params = intParams;
        if (json != null) {
            // optInt yields 0 for a missing or unparsable entry, the same value toJson treats as
            // absent.
            params.type = json.optInt(ByteStringDecoder.decode(new byte[0], 123));
            params.value = json.optInt(ByteStringDecoder.decode(new byte[0], 247));
        }
    }

    @Override
    public final JSONObject toJson(IntParams intParams, JSONObject json) {
        IntParams params = intParams;
        if (json == null) {
            json = new JSONObject();
        }
        // Zero fields are left out, so params with type 0 and value 3 produce an object holding
        // only the value key.
        if (params.type != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 62), params.type);
        }
        if (params.value != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[0], 90), params.value);
        }
        // Returns the object passed in, or the new one created above.
        return json;
    }
}
