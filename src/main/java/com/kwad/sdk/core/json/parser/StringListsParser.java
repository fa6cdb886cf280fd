/*
 * Copies a SwitchManager.SwitchConfig to and from a JSONObject: three string lists and one int,
 * minLevel. parseJson and toJson cast the model and delegate to parseFields and writeFields. Each
 * list is rebuilt from a JSON array on read. writeFields passes the lists to JsonUtils.putValue
 * unconditionally and writes minLevel only when it is nonzero.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.switches.SwitchManager;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.KeyDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StringListsParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((SwitchManager.SwitchConfig) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((SwitchManager.SwitchConfig) jsonModel, jSONObject);
    }

    private static void parseFields(SwitchManager.SwitchConfig switchConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Each list is replaced before its array is read, so a missing array yields an empty list
        // rather than leftover values.
        switchConfig.blockedKeys = new ArrayList();
        JSONArray blockedKeysArray = jSONObject.optJSONArray(KeyDecoder.decode(new byte[0], 226));
        // i serves only the last loop and starts at 0; the first two loops count with their own j.
        int i = 0;
        if (blockedKeysArray != null) {
            for (int j = 0; j < blockedKeysArray.length(); j++) {
                // opt returns the raw element, so any element that is not a String, including a
                // number or JSONObject.NULL, makes the cast throw ClassCastException.
                switchConfig.blockedKeys.add((String) blockedKeysArray.opt(j));
            }
        }
        // minLevel reads as 0 when absent, which is the value writeFields leaves out.
        switchConfig.minLevel = jSONObject.optInt(StringDecoder.decode(new byte[0], 206));
        switchConfig.deviceWhitelist = new ArrayList();
        JSONArray deviceWhitelistArray = jSONObject.optJSONArray(KeyDecoder.decode(new byte[0], 229));
        if (deviceWhitelistArray != null) {
            for (int j = 0; j < deviceWhitelistArray.length(); j++) {
                switchConfig.deviceWhitelist.add((String) deviceWhitelistArray.opt(j));
            }
        }
        switchConfig.systemWhitelist = new ArrayList();
        JSONArray systemWhitelistArray = jSONObject.optJSONArray(KeyDecoder.decode(new byte[0], 102));
        if (systemWhitelistArray != null) {
            while (i < systemWhitelistArray.length()) {
                switchConfig.systemWhitelist.add((String) systemWhitelistArray.opt(i));
                i++;
            }
        }
    }

    private static JSONObject writeFields(SwitchManager.SwitchConfig switchConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putValue(jSONObject, KeyDecoder.decode(new byte[0], 225), switchConfig.blockedKeys);
        int minLevel = switchConfig.minLevel;
        if (minLevel != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 100), minLevel);
        }
        JsonUtils.putValue(jSONObject, KeyDecoder.decode(new byte[0], 119), switchConfig.deviceWhitelist);
        JsonUtils.putValue(jSONObject, KeyDecoder.decode(new byte[0], 88), switchConfig.systemWhitelist);
        return jSONObject;
    }
}
