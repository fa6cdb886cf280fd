package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.alvotec.text.strings.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.config.ConfigIntValues;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ConfigIntValuesParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((ConfigIntValues) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((ConfigIntValues) jsonModel, json);
    }

    /**
     * Null json leaves all four values unchanged.
     */
    private static void readFields(ConfigIntValues configIntValues, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each default is built on every call by decoding a string and passing it to
        // Integer.valueOf. Text that is not a valid integer throws NumberFormatException, and the
        // fields after that point are then not assigned. A missing or non-numeric JSON value takes
        // this default instead of 0.
        configIntValues.interval = json.optInt(TextDecoder.decode(new byte[]{}, 126), Integer.valueOf(TextDecoder.decode(new byte[]{}, 229)).intValue());
        configIntValues.retryCount = json.optInt(TextDecoder.decode(new byte[]{}, 239), Integer.valueOf(StringDecoder.decode(new byte[]{}, 161)).intValue());
        configIntValues.timeout = json.optInt(TextDecoder.decode(new byte[]{}, 244), Integer.valueOf(TextDecoder.decode(new byte[]{}, 255)).intValue());
        configIntValues.maxCount = json.optInt(StringDecoder.decode(new byte[]{}, 5), Integer.valueOf(TextDecoder.decode(new byte[]{}, 220)).intValue());
    }

    private static JSONObject writeFields(ConfigIntValues configIntValues, JSONObject json) {
        // All four keys are written unconditionally, so output always carries them even when a
        // value is 0; a non-null json is changed in place.
        JSONObject result = json == null ? new JSONObject() : json;
        JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 24), configIntValues.interval);
        JsonUtils.putValue(result, TextDecoder.decode(new byte[]{}, 203), configIntValues.retryCount);
        JsonUtils.putValue(result, TextDecoder.decode(new byte[]{}, 175), configIntValues.timeout);
        JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 234), configIntValues.maxCount);
        return result;
    }
}
