/*
 * Maps the three disable flags of SplashExtraDataImpl between the model and a JSONObject. read
 * casts the model and delegates to readExtraData, which uses optBoolean, so an absent key reads as
 * false. write emits only the flags that are true, so an all-false model becomes an empty object
 * that reads back as all false.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;
import com.shared.text.codec.TextDecoder;

import org.json.JSONObject;

public final class SplashExtraDataParser implements JsonParser2 {
    @Override
    public final void read(JsonModel jsonModel, JSONObject json) {
        readExtraData((SplashExtraDataImpl) jsonModel, json);
    }

    @Override
    public final JSONObject write(JsonModel jsonModel, JSONObject json) {
        return writeExtraData((SplashExtraDataImpl) jsonModel, json);
    }

    /**
     * A null json skips reading and keeps the flags the model already holds.
     */
    private static void readExtraData(SplashExtraDataImpl splashExtraDataImpl, JSONObject json) {
        if (json != null) {
            splashExtraDataImpl.disableShake = json.optBoolean(TextDecoder.decode(new byte[]{}, 25));
            splashExtraDataImpl.disableRotate = json.optBoolean(TextDecoder.decode(new byte[]{}, 101));
            splashExtraDataImpl.disableSlide = json.optBoolean(TextDecoder.decode(new byte[]{}, 90));
        }
    }

    private static JSONObject writeExtraData(SplashExtraDataImpl splashExtraDataImpl, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Leaving out a false flag loses nothing, because optBoolean in readExtraData gives false
        // for an absent key.
        if (splashExtraDataImpl.disableShake) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 75), splashExtraDataImpl.disableShake);
        }
        if (splashExtraDataImpl.disableRotate) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 233), splashExtraDataImpl.disableRotate);
        }
        if (splashExtraDataImpl.disableSlide) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 34), splashExtraDataImpl.disableSlide);
        }
        return json;
    }
}
