/*
 * Maps an AdInfo.AdConversionInfo.DeeplinkItemInfo, made of two integer lists and one string, to
 * and from a JSONObject. parseJson and toJson cast the model and delegate to readFields and
 * writeFields, which read with the org.json opt methods and write through JsonUtils.putValue.
 */
package com.kwad.sdk.core.json.parser;

import strings.runtime.cipher.table.lookup.StringCipher;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.secure.codec.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DeeplinkItemParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonInitiator, JSONObject json) {
        readFields((AdInfo.AdConversionInfo.DeeplinkItemInfo) jsonInitiator, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonInitiator, JSONObject json) {
        return writeFields((AdInfo.AdConversionInfo.DeeplinkItemInfo) jsonInitiator, json);
    }

    private static void readFields(AdInfo.AdConversionInfo.DeeplinkItemInfo instance, JSONObject json) {
        if (json == null) {
            return;
        }

        // Each list is replaced with a new empty ArrayList before reading, so after parsing it is
        // never null, and an absent or non-array key gives an empty list.
        instance.sceneConf = new ArrayList<Integer>();
        JSONArray sceneConfJSONArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 183));
        if (sceneConfJSONArray != null) {
            for (int i = 0; i < sceneConfJSONArray.length(); i++) {
                // Each element is cast to Integer, so an element of any other type, including a
                // JSON null, throws ClassCastException and the fields after it are not read.
                Integer sceneConfValue = (Integer) sceneConfJSONArray.opt(i);
                instance.sceneConf.add(sceneConfValue);
            }
        }
        instance.areaConf = new ArrayList<Integer>();
        JSONArray areaConfJSONArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 152));
        if (areaConfJSONArray != null) {
            for (int i = 0; i < areaConfJSONArray.length(); i++) {
                Integer areaConfValue = (Integer) areaConfJSONArray.opt(i);
                instance.areaConf.add(areaConfValue);
            }
        }
        instance.url = json.optString(StringDecoder.decode(new byte[]{}, 230));
        // optString gives an empty string for a missing key, and the text null, whether from a
        // JSON null value or a literal string, is mapped to an empty string as well.
        if (JSONObject.NULL.toString().equals(instance.url)) {
            instance.url = "";
        }
    }

    private static JSONObject writeFields(AdInfo.AdConversionInfo.DeeplinkItemInfo instance, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // Both lists are passed to putValue whatever their contents, while url is written only
        // when it is non-null and non-empty.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 209), instance.sceneConf);
        JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 81), instance.areaConf);
        if (instance.url != null && !instance.url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 128), instance.url);
        }
        return json;
    }
}
