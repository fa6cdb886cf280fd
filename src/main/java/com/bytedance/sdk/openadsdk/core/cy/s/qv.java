/*
 * Holds name/value string pairs and builds signed JSON from them. It also turns an item's main key
 * and template list into such pairs, and gates an item on a switch map from m. Each signed entry
 * carries the track code, a seconds timestamp, the package name and an uppercased signature over
 * those values. A list of pairs becomes one JSON object holding an array of these entries.
 */
package com.bytedance.sdk.openadsdk.core.cy.s;

import android.text.TextUtils;

import app.text.codec.runtime.EncodedStrings;

import com.bytedance.sdk.component.utils.n;
import com.bytedance.sdk.openadsdk.core.settings.yr;
import com.strings.decode.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class qv {

    public String vf;
    public String s;

    public qv(String name, String value) {
        this.vf = name;
        this.s = value;
    }

    /**
     * Null entries are skipped, so the array can be shorter than the list. A null list gives null,
     * not an empty object.
     */
    public static JSONObject vf(List<qv> params) {
        if (params == null) return null;
        JSONObject o = new JSONObject();
        JSONArray array = new JSONArray();
        for (qv param : params) {
            if (param == null) continue;
            array.put(vf(param.vf, param.s));
        }
        try {
            o.put(EncodedStrings.decode(new byte[]{}, 204), array);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return o;
    }


    /**
     * The timestamp is whole seconds truncated to int. Any exception is swallowed, so the returned
     * object can lack the fields that had not yet been put.
     */
    public static JSONObject vf(String trackCode, String packageName) {
        JSONObject o = new JSONObject();
        try {
            int time = (int) (System.currentTimeMillis() / 1000);
            String sign = com.bytedance.sdk.component.utils.cy.s(new StringBuilder(EncodedStrings.decode(new byte[]{}, 254)).append(trackCode).append(EncodedStrings.decode(new byte[]{}, 67)).append(time).append(EncodedStrings.decode(new byte[]{}, 69)).append(packageName).toString()).toUpperCase();
            o.put(EncodedStrings.decode(new byte[]{}, 74), trackCode);
            o.put(EncodedStrings.decode(new byte[]{}, 71), time);
            o.put(EncodedStrings.decode(new byte[]{}, 201), sign);
            o.put(EncodedStrings.decode(new byte[]{}, 253), packageName);
        } catch (Exception ignored) {
        }
        return o;
    }

    /**
     * The first pair always comes from the item's own ic() and xw(), and each object in the hy()
     * template array adds one more pair. Malformed template JSON is rethrown unchecked.
     */
    public static List<qv> vf(yr material) {
        if (material == null) return null;
        List<qv> params = new ArrayList<>();
        params.add(new qv(material.ic(), material.xw()));
        String templateInfo = material.hy();
        if (TextUtils.isEmpty(templateInfo)) return params;
        try {
            JSONArray templateArray = new JSONArray(templateInfo);
            for (int i = 0; i < templateArray.length(); i++) {
                JSONObject template = templateArray.optJSONObject(i);
                if (template == null) continue;
                String trackCode = template.optString(StringDecoder.decode(new byte[]{}, 162));
                String packageName = template.optString(StringDecoder.decode(new byte[]{}, 249));
                params.add(new qv(trackCode, packageName));
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return params;
    }

    /**
     * Returns the model only when its main key's switch is true and every template's track code
     * switch is also true; a missing switch counts as off. For example, switches {a:true} with
     * main key a and one template coded b give null.
     */
    public static yr vf(m switchConfig, yr model) {
        if (switchConfig == null
                || switchConfig.s == null
                || model == null) {
            return null;
        }
        Map<String, Boolean> switchMap = switchConfig.s;
        Boolean mainAppKeySwitch = switchMap.get(model.ic());
        if (mainAppKeySwitch == null || !mainAppKeySwitch) return null;
        String templateInfo = model.hy();
        if (TextUtils.isEmpty(templateInfo)) return model;
        // 校验是否有配置为false，有则返回null，无则返回model
        try {
            JSONArray templateArray = new JSONArray(templateInfo);
            for (int i = 0; i < templateArray.length(); i++) {
                JSONObject template = templateArray.optJSONObject(i);
                if (template == null) continue;
                String trackCode = template.optString(EncodedStrings.decode(new byte[]{}, 65));
                Boolean trackCodeSwitch = switchMap.get(trackCode);
                if (trackCodeSwitch == null || !trackCodeSwitch) return null;
            }
        } catch (JSONException e) {
            n.vf(e);
            return null;
        }
        return model;
    }
}
