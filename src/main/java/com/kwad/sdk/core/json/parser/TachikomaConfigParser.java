/*
 * Reads and writes the type and enabled fields of a TachikomaConfig. read uses optInt and
 * optBoolean, so missing keys become 0 and false. write omits exactly those default values, so a
 * model at its defaults serializes to an empty object.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.components.core.webview.tachikoma.model.TachikomaConfig;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.shared.text.codec.TextDecoder;

import org.json.JSONObject;

public final class TachikomaConfigParser implements JsonParser2 {
    @Override
    public final void read(JsonModel jsonModel, JSONObject json) {
        readTachikomaConfig((TachikomaConfig) jsonModel, json);
    }

    @Override
    public final JSONObject write(JsonModel jsonModel, JSONObject json) {
        return writeTachikomaConfig((TachikomaConfig) jsonModel, json);
    }

    private static void readTachikomaConfig(TachikomaConfig tachikomaConfig, JSONObject json) {
        if (json != null) {
            // optInt also coerces numeric strings, so "3" reads as 3; text that is not numeric
            // falls back to 0.
            tachikomaConfig.type = json.optInt(StringDecoder.decode(new byte[]{}, 29));
            tachikomaConfig.enabled = json.optBoolean(StringDecoder.decode(new byte[]{}, 94));
        }
    }

    private static JSONObject writeTachikomaConfig(TachikomaConfig tachikomaConfig, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A type of 0 is treated as unset and not written, since reading an absent key yields 0
        // anyway.
        if (tachikomaConfig.type != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 176), tachikomaConfig.type);
        }
        if (tachikomaConfig.enabled) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 164), tachikomaConfig.enabled);
        }
        return json;
    }
}
