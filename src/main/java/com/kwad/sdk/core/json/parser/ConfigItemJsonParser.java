/*
 * Converts an IntPairConfigItem.ItemConfig to and from a JSONObject holding its two int values
 * under decoded keys. fromJson and toJson cast the generic JsonModel and delegate to private
 * static helpers. Parsing fills the passed model in place, and building writes both values, zero
 * or not, into the passed object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import app.guard.strings.codec.core.StringDecoder;

import com.guard.text.codec.ByteStringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.config.item.IntPairConfigItem;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ConfigItemJsonParser implements JsonParser2 {
    @Override
    public final void fromJson(JsonModel model, JSONObject jSONObject) {
        parseItemConfig((IntPairConfigItem.ItemConfig) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return buildItemConfig((IntPairConfigItem.ItemConfig) model, jSONObject);
    }

    /**
     * A null object leaves the model untouched. A missing or non-numeric key takes an int default
     * parsed from a decoded string, and that parse throws NumberFormatException if the string is
     * not an integer.
     */
    private static void parseItemConfig(IntPairConfigItem.ItemConfig itemConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        itemConfig.primaryValue = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 62), new Integer(StringDecoder.decode(new byte[]{}, 93)).intValue());
        itemConfig.secondaryValue = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 37), new Integer(ByteStringDecoder.decode(new byte[]{}, 16)).intValue());
    }

    private static JSONObject buildItemConfig(IntPairConfigItem.ItemConfig itemConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 84), itemConfig.primaryValue);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 95), itemConfig.secondaryValue);
        return jSONObject;
    }
}
