/*
 * Parses a JSON response into a version number and a map of rule objects. Each rule is keyed by a
 * string built from its own package name and track code, and vf.java builds the same key from an
 * item's fields to find that item's rule.
 */
package com.bytedance.sdk.openadsdk.core.cy.s;

import android.text.TextUtils;

import app.util3.AppUtils;

import com.strings.decode.runtime.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class cy {

    public int vf;
    public Map<String, JSONObject> s;

    /**
     * True only strictly between 20000 and 100000: 20000 and 100000 give false, while 20001 gives
     * true.
     */
    public boolean vf() {
        return vf > 20000 && vf < 100000;
    }

    /**
     * Returns null unless both parts are non-empty, which is how rules and items without a usable
     * key get skipped.
     */
    public static String vf(String packageName, String trackCode) {
        if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(trackCode)) {
            StringBuilder b = AppUtils.newBuilder(trackCode);
            return AppUtils.appendAndBuild(new byte[]{47}, 238, b, packageName);
        }
        return null;
    }

    /**
     * Missing fields read as 0 or empty. A missing rules array gives an empty map rather than
     * null, rules without a key are dropped, and a later rule with the same key replaces an
     * earlier one.
     */
    public static cy vf(JSONObject o) {
        if (o == null) return null;
        int version = o.optInt(StringDecoder.decode(new byte[]{}, 23));
        JSONArray rules = o.optJSONArray(StringDecoder.decode(new byte[]{}, 33));
        Map<String, JSONObject> map = new HashMap<>();
        if (rules != null) {
            for (int i = 0; i < rules.length(); i++) {
                JSONObject rule = rules.optJSONObject(i);
                if (rule != null) {
                    String packageName = rule.optString(StringDecoder.decode(new byte[]{}, 173), "");
                    String trackCode = rule.optString(StringDecoder.decode(new byte[]{}, 187), "");
                    if (!TextUtils.isEmpty(cy.vf(packageName, trackCode))) {
                        map.put(cy.vf(packageName, trackCode), rule);
                    }
                }
            }
        }
        cy config = new cy();
        config.s = map;
        config.vf = version;
        return config;
    }
}
