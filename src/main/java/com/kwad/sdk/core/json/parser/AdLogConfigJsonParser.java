/*
 * Maps the retry configuration AdLogConfig to and from JSON: two boolean flags, a maximum count, a
 * long interval and a maximum retry count. When a key is absent, the numeric fields fall back to
 * defaults parsed from decoded strings, while the flags fall back to false.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.adlog.retry.AdLogConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.stringprotect.runtime.decoder.StringDecoder;

import org.json.JSONObject;

import stringprotect.runtime.cipher.table.codec.StringCipher;

public final class AdLogConfigJsonParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseConfigInfo((AdLogConfig) jsonModel, jsonObject);
    }

    private static void parseConfigInfo(AdLogConfig adLogConfig, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        adLogConfig.enabled = jsonObject.optBoolean(StringCipher.decrypt(new byte[]{}, 211));
        // The default argument is built with new Integer on a decoded string before optInt runs,
        // so it is parsed on every call even when the key exists, and a non-numeric string would
        // throw NumberFormatException here.
        adLogConfig.maxCount = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 5), new Integer(StringDecoder.decode(new byte[]{}, 171)).intValue());
        // interval is a long, so it uses optLong with a Long default, which keeps values beyond
        // the int range intact.
        adLogConfig.interval = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 23), new Long(StringCipher.decrypt(new byte[]{}, 83)).longValue());
        adLogConfig.maxRetryCount = jsonObject.optInt(StringCipher.decrypt(new byte[]{}, 188), new Integer(StringDecoder.decode(new byte[]{}, 216)).intValue());
        adLogConfig.debugEnabled = jsonObject.optBoolean(StringCipher.decrypt(new byte[]{}, 60));
    }

    private static JSONObject toConfigJson(AdLogConfig adLogConfig, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        boolean enabled = adLogConfig.enabled;
        // The flags are written only when true, while the three numbers below are written
        // unconditionally, zero included.
        if (enabled) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 112), enabled);
        }
        JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[]{}, 117), adLogConfig.maxCount);
        JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[]{}, 150), adLogConfig.interval);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 124), adLogConfig.maxRetryCount);
        boolean debugEnabled = adLogConfig.debugEnabled;
        if (debugEnabled) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 108), debugEnabled);
        }
        return jsonObject;
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toConfigJson((AdLogConfig) jsonModel, jsonObject);
    }
}
