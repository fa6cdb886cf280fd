/*
 * Converts a ViewVisibilityParam to and from a JSONObject for the JsonParser2 interface, carrying
 * a single integer visibility field. parseJson and toJson cast the model and delegate to private
 * static helpers that read with optInt and write only non-zero values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.ViewVisibilityHandler.ViewVisibilityParam;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.crypt.runtime.StringDecoder;

import org.json.JSONObject;

public final class ViewVisibilityJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        ViewVisibilityJsonParser.parseViewVisibility((ViewVisibilityParam)model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return ViewVisibilityJsonParser.toViewVisibilityJson((ViewVisibilityParam)model, json);
    }

    private static void parseViewVisibility(ViewVisibilityParam param, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 when the key is absent or its value is not numeric, overwriting any
        // earlier visibility.
        param.visibility = json.optInt(StringDecoder.decode(new byte[]{}, 22));
    }

    private static JSONObject toViewVisibilityJson(ViewVisibilityParam param, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A visibility of 0 writes no entry; for example 8 is written as 8, while 0 leaves the
        // object unchanged.
        if (param.visibility != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 49), param.visibility);
        }
        return json;
    }
}
