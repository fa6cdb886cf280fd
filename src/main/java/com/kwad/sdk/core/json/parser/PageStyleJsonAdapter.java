/*
 * Binds a PageStyleInfo's two integer style codes to a JSONObject; parseJson and toJson cast the
 * model and call the private reader and writer.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.components.core.page.model.PageStyleInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PageStyleJsonAdapter implements JsonParser2 {

    private static void readFields(PageStyleInfo model, JSONObject json) {
        if (json == null) return;
        // optInt returns 0 when the key is absent, so missing input leaves a style of 0.
        model.adStyle = json.optInt(com.strings.codec.secondary.StringDecoder.decode(new byte[] {}, 229));
        model.pageStyle = json.optInt(StringDecoder.decode(new byte[] {}, 203));
    }

    private static JSONObject writeFields(PageStyleInfo model, JSONObject json) {
        // With null a fresh object is built; otherwise entries are added to the caller's object
        // and that same object is returned.
        if (json == null) json = new JSONObject();
        // Only non-zero codes are written, so a style of 0 and an absent key look the same in the
        // output.
        if (model.adStyle != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[] {}, 0), model.adStyle);
        }
        if (model.pageStyle != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[] {}, 108), model.pageStyle);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        readFields((PageStyleInfo) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return writeFields((PageStyleInfo) object, json);
    }
}
