/*
 * Maps the three disable flags of StatusInfo.SplashStyleControl between the model and a
 * JSONObject. The read path uses optBoolean, so absent keys become false. The write path emits
 * only true flags. A model with every flag false therefore serializes to an empty object and reads
 * back unchanged.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.shared.text.codec.TextDecoder;

import org.json.JSONObject;

public final class SplashStyleControlParser implements JsonParser2 {
    @Override
    public final void read(JsonModel jsonModel, JSONObject json) {
        readStyleControl((StatusInfo.SplashStyleControl) jsonModel, json);
    }

    @Override
    public final JSONObject write(JsonModel jsonModel, JSONObject json) {
        return writeStyleControl((StatusInfo.SplashStyleControl) jsonModel, json);
    }

    /**
     * A null json returns early and leaves the existing flags as they are.
     */
    private static void readStyleControl(StatusInfo.SplashStyleControl splashStyleControl, JSONObject json) {
        if (json == null) {
            return;
        }
        splashStyleControl.disableShake = json.optBoolean(TextDecoder.decode(new byte[]{}, 219));
        splashStyleControl.disableRotate = json.optBoolean(StringDecoder.decode(new byte[]{}, 206));
        splashStyleControl.disableSlide = json.optBoolean(StringDecoder.decode(new byte[]{}, 170));
    }

    private static JSONObject writeStyleControl(StatusInfo.SplashStyleControl splashStyleControl, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A false flag is skipped, which is lossless given the false default of optBoolean in
        // readStyleControl.
        if (splashStyleControl.disableShake) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 178), splashStyleControl.disableShake);
        }
        if (splashStyleControl.disableRotate) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 27), splashStyleControl.disableRotate);
        }
        if (splashStyleControl.disableSlide) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 85), splashStyleControl.disableSlide);
        }
        return json;
    }
}
