/*
 * Reads and writes the int height of a TkLayoutInfo as JSON through the JsonParser2 interface. The
 * public methods cast the model to the concrete type and call private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.primary.impl.StringDecoder;

import com.alvotec.strings.secondary.SecondaryStringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Source Class: {@link com.kwad.components.core.webview.tachikoma.model.TkLayoutInfo}
 */
public final class TkLayoutInfoJsonAdapter implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseJson((com.kwad.components.core.webview.tachikoma.model.TkLayoutInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((com.kwad.components.core.webview.tachikoma.model.TkLayoutInfo) jsonModel, jsonObject);
    }

    private static void parseJson(com.kwad.components.core.webview.tachikoma.model.TkLayoutInfo tkLayoutInfo, JSONObject jsonObject) {
        // A null source leaves height unchanged.
        if (jsonObject == null) {
            return;
        }
        // When the entry is missing or non-numeric, optInt returns the fallback, an Integer built
        // from the string that StringDecoder.decode returns and unboxed to int. The Integer is
        // built on every call, even when the entry is present, and its constructor throws
        // NumberFormatException if that string is not a valid integer.
        tkLayoutInfo.height = jsonObject.optInt(SecondaryStringDecoder.decode(new byte[]{}, 147), new Integer(StringDecoder.decode(new byte[]{}, 154)));
    }

    private static JSONObject toJson(com.kwad.components.core.webview.tachikoma.model.TkLayoutInfo tkLayoutInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Unlike the other fields in these adapters, height is written without a zero check, so a
        // height of 0 is put as well.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 174), tkLayoutInfo.height);
        return jsonObject;
    }
}
