/*
 * Reads and writes the width and height of an AdInfo.MaterialSize as two int keys, with the
 * casting parseJson and toJson entry points delegating to the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.app.text.codec.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class MaterialSizeJson implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((AdInfo.MaterialSize) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdInfo.MaterialSize) model, json);
    }

    private static void readFields(AdInfo.MaterialSize materialSize, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt turns a missing or non-numeric value into 0. A partial object therefore still
        // produces a size, with the absent dimension at 0.
        materialSize.width = json.optInt(TextDecoder.decode(new byte[]{}, 2));
        materialSize.height = json.optInt(TextDecoder.decode(new byte[]{}, 133));
    }

    private static JSONObject writeFields(AdInfo.MaterialSize materialSize, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each dimension is written only when it is non-zero. A 0x0 size produces an empty new
        // object, or leaves a passed-in object unchanged.
        if (materialSize.width != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 91), materialSize.width);
        }
        if (materialSize.height != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 103), materialSize.height);
        }
        return json;
    }
}
