/*
 * Converts a SplashEndCardTKInfo model to and from a JSONObject through the JsonParser2 read/write
 * pair. Each pair method casts the generic JsonModel and hands off to a private static helper.
 * Reading fills four fields and falls back to defaults parsed from decoded strings when a key is
 * missing. Writing puts all four fields every time, so zero and false values still appear in the
 * output.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.shared.text.codec.TextDecoder;

import org.json.JSONObject;

public final class SplashEndCardTkInfoParser implements JsonParser2 {
    @Override
    public final void read(JsonModel jsonModel, JSONObject json) {
        // Passing a JsonModel of any other type throws ClassCastException here.
        readEndCardTkInfo((AdMatrixInfo.SplashEndCardTKInfo) jsonModel, json);
    }

    @Override
    public final JSONObject write(JsonModel jsonModel, JSONObject json) {
        return writeEndCardTkInfo((AdMatrixInfo.SplashEndCardTKInfo) jsonModel, json);
    }

    /**
     * A null json leaves the model untouched, so it keeps whatever values it already had.
     */
    private static void readEndCardTkInfo(AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo, JSONObject json) {
        if (json != null) {
            // Default values are stored as encoded strings
            splashEndCardTKInfo.endCardCountDaily = json.optInt(StringDecoder.decode(new byte[]{}, 57), new Integer(StringDecoder.decode(new byte[]{}, 190)).intValue());
            // Java evaluates the default argument before optInt runs, so text that is not a valid
            // integer throws NumberFormatException even when the key is present.
            splashEndCardTKInfo.endCardShowSecond = json.optInt(TextDecoder.decode(new byte[]{}, 150), new Integer(StringDecoder.decode(new byte[]{}, 17)).intValue());
            // new Boolean(String) is true only for "true" in any letter case; any other text gives
            // false and never throws.
            splashEndCardTKInfo.endCardFullScreenClick = json.optBoolean(TextDecoder.decode(new byte[]{}, 141), new Boolean(TextDecoder.decode(new byte[]{}, 241)).booleanValue());
            splashEndCardTKInfo.endCardShowCountDown = json.optBoolean(StringDecoder.decode(new byte[]{}, 186), new Boolean(StringDecoder.decode(new byte[]{}, 47)).booleanValue());
        }
    }

    /**
     * A null json gets a new object; otherwise the caller's object is filled in place and
     * returned.
     */
    private static JSONObject writeEndCardTkInfo(AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 225), splashEndCardTKInfo.endCardCountDaily);
        JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 62), splashEndCardTKInfo.endCardShowSecond);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 43), splashEndCardTKInfo.endCardFullScreenClick);
        JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 15), splashEndCardTKInfo.endCardShowCountDown);
        return json;
    }
}
