/*
 * Carries two int settings of LiveStatusHandler.LiveStatus, showLiveStatus and showLiveStyle,
 * between the model and a JSONObject. parseJson and toJson cast the JsonModel and pass it to
 * readJson and writeJson. Both ints default to 0 when absent on read and are dropped when 0 on
 * write, so a status whose fields are both 0 produces no keys at all.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.text.strings.decode.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class LiveStatusParser implements JsonParser2 {
    /**
     * Throws ClassCastException for any other model type.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readJson((com.kwad.components.core.webview.jshandler.LiveStatusHandler.LiveStatus) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeJson((com.kwad.components.core.webview.jshandler.LiveStatusHandler.LiveStatus) model, json);
    }

    private static void readJson(com.kwad.components.core.webview.jshandler.LiveStatusHandler.LiveStatus liveStatus, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 for missing keys and converts numeric strings, so "2" reads as 2.
        liveStatus.showLiveStatus = json.optInt(StringDecoder.decode(new byte[]{}, 15));
        liveStatus.showLiveStyle = json.optInt(StringDecoder.decode(new byte[]{}, 243));
    }

    private static JSONObject writeJson(com.kwad.components.core.webview.jshandler.LiveStatusHandler.LiveStatus liveStatus, JSONObject json) {
        // Passing null creates and returns a new object; otherwise keys are added to the given
        // one.
        if (json == null) {
            json = new JSONObject();
        }
        // Each field is checked on its own, so if only one is nonzero, only that one is written.
        if (liveStatus.showLiveStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 109), liveStatus.showLiveStatus);
        }
        if (liveStatus.showLiveStyle != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 203), liveStatus.showLiveStyle);
        }
        return json;
    }
}
