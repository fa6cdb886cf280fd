/*
 * Moves a WebCloseStatus's interactSuccess flag and closeType code to and from a JSONObject, with
 * parseJson and toJson casting the JsonModel and delegating to static helpers. Reading does
 * nothing on null JSON. Writing skips a false flag and a zero type, so a default status writes no
 * keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.core.StringDecoder;

import org.json.JSONObject;

public final class WebCloseStatusSerializer implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // Passing any model other than WebCloseStatus throws ClassCastException.
        readFromJson((WebCloseStatus) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeToJson((WebCloseStatus) model, json);
    }

    private static void readFromJson(WebCloseStatus webCloseStatus, JSONObject json) {
        if (json != null) {
            // optBoolean gives false when the key is missing or its value cannot be read as a
            // boolean, and optInt gives 0 in the same case.
            webCloseStatus.interactSuccess = json.optBoolean(StringDecoder.decode(new byte[]{}, 127));
            webCloseStatus.closeType = json.optInt(StringDecoder.decode(new byte[]{}, 107));
        }
    }

    private static JSONObject writeToJson(WebCloseStatus webCloseStatus, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only true is written, so false and absent both read back as false.
        if (webCloseStatus.interactSuccess) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 239), webCloseStatus.interactSuccess);
        }
        // closeType 0 is treated as unset and omitted.
        if (!(webCloseStatus.closeType == 0)) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 240), webCloseStatus.closeType);
        }
        return json;
    }
}
