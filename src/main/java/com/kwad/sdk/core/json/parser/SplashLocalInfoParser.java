/*
 * Stores the timestamp and count of a SplashLocalInfo as JSON. read uses optLong and optInt, so
 * absent keys become 0. write skips zero values, which matches those read defaults, so a zero
 * field is written as absent and read back as 0.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.components.ad.splashscreen.local.SplashLocalInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.shared.text.codec.TextDecoder;

import org.json.JSONObject;

public final class SplashLocalInfoParser implements JsonParser2 {
    @Override
    public final void read(JsonModel jsonModel, JSONObject json) {
        readLocalInfo((SplashLocalInfo) jsonModel, json);
    }

    @Override
    public final JSONObject write(JsonModel jsonModel, JSONObject json) {
        return writeLocalInfo((SplashLocalInfo) jsonModel, json);
    }

    private static void readLocalInfo(SplashLocalInfo splashLocalInfo, JSONObject json) {
        if (json != null) {
            // optLong also accepts numeric strings and decimals; a stored 12.9, for example,
            // becomes 12.
            splashLocalInfo.timestamp = json.optLong(TextDecoder.decode(new byte[]{}, 234));
            splashLocalInfo.count = json.optInt(TextDecoder.decode(new byte[]{}, 80));
        }
    }

    private static JSONObject writeLocalInfo(SplashLocalInfo splashLocalInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero counts as unset here, so a real zero timestamp cannot be told apart from a missing
        // one.
        if (splashLocalInfo.timestamp != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 220), splashLocalInfo.timestamp);
        }
        if (splashLocalInfo.count != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 42), splashLocalInfo.count);
        }
        return json;
    }
}
