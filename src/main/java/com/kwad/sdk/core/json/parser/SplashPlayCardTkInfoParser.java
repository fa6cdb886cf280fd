/*
 * Reads and writes the single tkTimeout field of SplashPlayCardTKInfo. The fallback for a missing
 * key is parsed from a decoded string, and the field is always written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.shared.text.codec.TextDecoder;

import org.json.JSONObject;

public final class SplashPlayCardTkInfoParser implements JsonParser2 {
    @Override
    public final void read(JsonModel jsonModel, JSONObject json) {
        readPlayCardTkInfo((AdMatrixInfo.SplashPlayCardTKInfo) jsonModel, json);
    }

    @Override
    public final JSONObject write(JsonModel jsonModel, JSONObject json) {
        return writePlayCardTkInfo((AdMatrixInfo.SplashPlayCardTKInfo) jsonModel, json);
    }

    private static void readPlayCardTkInfo(AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // The default is parsed before the lookup, so text that is not a valid integer throws
        // NumberFormatException whether or not the key exists.
        splashPlayCardTKInfo.tkTimeout = json.optInt(TextDecoder.decode(new byte[]{}, 191), new Integer(TextDecoder.decode(new byte[]{}, 84)).intValue());
    }

    private static JSONObject writePlayCardTkInfo(AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The field is written even when it is 0, unlike the parsers that skip zero values.
        JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 163), splashPlayCardTKInfo.tkTimeout);
        return json;
    }
}
