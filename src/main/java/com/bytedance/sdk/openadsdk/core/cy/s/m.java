/*
 * Parses a version number and a flat object of named on/off switches into a map, which qv.java
 * reads to decide whether an item may be used.
 */
package com.bytedance.sdk.openadsdk.core.cy.s;

import app.text.codec.runtime.EncodedStrings;

import com.strings.decode.runtime.StringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class m {

    public int vf;
    public Map<String, Boolean> s;

    /**
     * Returns null when the input or its switch object is missing. Each value goes through
     * optBoolean, so anything other than a boolean or a "true"/"false" string is stored as false.
     */
    public static m vf(JSONObject config) {
        if (config == null) return null;
        int version = config.optInt(StringDecoder.decode(new byte[]{}, 158));
        JSONObject switches = config.optJSONObject(EncodedStrings.decode(new byte[]{}, 129));
        if (switches == null) return null;
        Iterator<String> keys = switches.keys();
        Map<String, Boolean> map = new HashMap<>();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, switches.optBoolean(key));
        }
        m trackConfig = new m();
        trackConfig.s = map;
        trackConfig.vf = version;
        return trackConfig;
    }
}
