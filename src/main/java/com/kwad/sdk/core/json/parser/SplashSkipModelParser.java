/*
 * Maps the skipSecond field of SplashSkipViewModel to and from JSON. A missing key reads as 0, and
 * a value of 0 is left out on write, so the two directions agree.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.shared.text.codec.TextDecoder;

import org.json.JSONObject;

public final class SplashSkipModelParser implements JsonParser2 {
    @Override
    public final void read(JsonModel jsonModel, JSONObject json) {
        readSkipModel((SplashSkipViewModel) jsonModel, json);
    }

    @Override
    public final JSONObject write(JsonModel jsonModel, JSONObject json) {
        return writeSkipModel((SplashSkipViewModel) jsonModel, json);
    }

    /**
     * A null json returns early and keeps the current skipSecond.
     */
    private static void readSkipModel(SplashSkipViewModel splashSkipViewModel, JSONObject json) {
        if (json == null) {
            return;
        }
        splashSkipViewModel.skipSecond = json.optInt(TextDecoder.decode(new byte[]{}, 223));
    }

    private static JSONObject writeSkipModel(SplashSkipViewModel splashSkipViewModel, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Omitting 0 is lossless, because readSkipModel gives 0 for an absent key.
        if (splashSkipViewModel.skipSecond != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 194), splashSkipViewModel.skipSecond);
        }
        return json;
    }
}
