/*
 * Converts a CreativeStyle, nested in CreativeStyleHandler, to and from JSON. The JsonParser2
 * methods cast the model and delegate to private static overloads of the same name. Parsing reads
 * a long creative id and an int style, each with a fallback parsed from decoded text. Serializing
 * always writes both fields, even when they are zero.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.encoded.decoder.StringDecoder;

import com.alvotec.text.decode.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CreativeStyleJsonParser
        implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((com.kwad.components.core.webview.jshandler.CreativeStyleHandler.CreativeStyle) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((com.kwad.components.core.webview.jshandler.CreativeStyleHandler.CreativeStyle) jsonModel, jSONObject);
    }

    private static void parseJson(com.kwad.components.core.webview.jshandler.CreativeStyleHandler.CreativeStyle object, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The fallback is built on every call, even when the key exists, by parsing decoded text
        // with the Long(String) constructor. That constructor throws NumberFormatException if the
        // text is not numeric.
        object.creativeId = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 44), new Long(StringDecoder.decode(new byte[]{}, 158)).longValue());
        object.adStyle = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 165), new Integer(
                TextDecoder.decode(new byte[]{}, 187)).intValue());
    }

    private static JSONObject toJson(com.kwad.components.core.webview.jshandler.CreativeStyleHandler.CreativeStyle object, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // There is no default-value check here, so both keys are always present in the output.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 36), object.creativeId);
        JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 139), object.adStyle);
        return jSONObject;
    }
}
