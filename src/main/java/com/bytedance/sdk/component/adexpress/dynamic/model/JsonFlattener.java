/*
 * Turns one JSONObject into a flat map from composite string keys to values, so nested data can be
 * looked up by a single key. flatten walks the top-level keys once. One special key holding an
 * array of objects is spread per index. Another, holding JSON text, is parsed and spread by
 * sub-rules that may call flattenNestedObject. Other object values are spread one level, and
 * anything else is stored as is. hasKey and getValue only read the map, so they find nothing until
 * flatten has run.
 */
package com.bytedance.sdk.component.adexpress.dynamic.model;

import OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils2;
import com.ooo.ooOo.O.OO;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonFlattener {
    /**
     * Source object; flatten reads it and never changes it.
     */
    private JSONObject json;

    /**
     * Accumulates across calls; a second flatten rewrites the same keys and keeps all other
     * entries.
     */
    private HashMap<String, Object> values = new HashMap<>();


    public JsonFlattener(JSONObject json) {
        this.json = json;
    }

    public boolean hasKey(String key) {
        return values.containsKey(key);
    }

    public Object getValue(String key) {
        if (values.containsKey(key)) {
            return values.get(key);
        } else {
            return null;
        }
    }

    /**
     * 将嵌套的数组和对象拉平成单层的键值表。
     */
    public void flatten() {
        Iterator<String> keys = json.keys();
        while ( keys.hasNext() ) {
            String key = keys.next();
            Object value = json.opt(key);

            // For this key only an array value is used; any other type stores nothing for the key.
            // Non-object elements are skipped but still use up their index.
            if ( TextUtils.equals(ooO0O0OO.ooO0O0OO(new byte[]{}, 148), key) ) {
                if (value instanceof JSONArray) {
                    for (int i = 0; i < ((JSONArray) value).length(); i++) {
                        JSONObject tmpJson = ((JSONArray) value).optJSONObject(i);
                        if (tmpJson != null) {
                            Iterator<String> recommendItemIterator = tmpJson.keys();
                            while (recommendItemIterator.hasNext()) {
                                String recommendKey = recommendItemIterator.next();
                                Object recommendItem = tmpJson.opt(recommendKey);
                                // Composite key: the outer key and index i go in through helper
                                // calls, then a separator and the inner key. One entry is added
                                // per field of each element.
                                StringBuilder builder = OO0O.oO0OO0oO.OO0O.ooO0O0OO.ooO0O0OO.o0o0O00o(key);
                                OO0O.oO0OO0oO.OO0O.ooO0O0OO.ooO0O0OO.oO0000O(new byte[]{-82}, 156, builder, i);
                                values.put(builder.append(ooO0O0OO.ooO0O0OO(new byte[]{}, 115)).append(recommendKey).toString(), recommendItem);
                            }
                        }
                    }
                }
            } else if (TextUtils.equals(OO.ooO0O0OO(new byte[]{}, 154), key) ) {
                // A non-string value for this key is ignored. A string that fails to parse is
                // logged and adds nothing, because the parse is the only step here that can throw.
                if (value instanceof String) {
                    try {
                        JSONObject tmpJson = new JSONObject((String) value);
                        Iterator<String> recommendItemIterator = tmpJson.keys();
                        while ( recommendItemIterator.hasNext() ) {
                            String recommendKey = recommendItemIterator.next();
                            Object recommendItem = tmpJson.opt(recommendKey);
                            // Arrays are split into one entry per element, with the index as
                            // suffix, except under two excluded names. Arrays under those names
                            // fall through to the last branch and are stored whole.
                            if (recommendItem instanceof JSONArray && !TextUtils.equals(recommendKey, ooO0O0OO.ooO0O0OO(new byte[]{}, 220)) && !TextUtils.equals(recommendKey, ooO0O0OO.ooO0O0OO(new byte[]{}, 86)) ) {
                                for (int i = 0; i < ((JSONArray)recommendItem).length(); i++) {
                                    values.put(key + OO.ooO0O0OO(new byte[]{}, 249) + recommendKey + OO.ooO0O0OO(new byte[]{}, 224) + i, ((JSONArray)recommendItem).opt(i));
                                }
                            } else if (recommendItem instanceof JSONObject && TextUtils.equals(recommendKey, OO.ooO0O0OO(new byte[]{}, 190))) {
                                Iterator<String> pkgIterator = ((JSONObject)recommendItem).keys();
                                while (pkgIterator.hasNext()) {
                                    String pkgKey = pkgIterator.next();
                                    Object pkgItem = ((JSONObject)recommendItem).opt(pkgKey);

                                    values.put(key + ooO0O0OO.ooO0O0OO(new byte[]{}, 161) + recommendKey + OO.ooO0O0OO(new byte[]{}, 223) + pkgKey,  pkgItem);
                                }
                            } else if (recommendItem instanceof JSONObject && TextUtils.equals(recommendKey, ooO0O0OO.ooO0O0OO(new byte[]{}, 11))) {
                                // An object under this name gets the deeper handling in
                                // flattenNestedObject, which takes key and recommendKey as its key
                                // prefix.
                                flattenNestedObject(key, recommendKey, recommendItem);
                            } else {
                                // Scalars, and objects under any other name, are stored whole
                                // under key, a separator and the member name.
                                values.put(key + OO.ooO0O0OO(new byte[]{}, 96) + recommendKey, recommendItem);
                            }
                        }
                    } catch (JSONException e) {
                        LogUtils2.logException(e);
                    }
                }
            } else if (value instanceof JSONObject) {
                Iterator<String> nestedKeys = ((JSONObject) value).keys();
                while (nestedKeys.hasNext()) {
                    String nestedKey = nestedKeys.next();
                    Object nestedValue = null;
                    if (value != null) {
                        nestedValue = ((JSONObject) value).opt(nestedKey);
                    }
                    values.put(OO0O.oO0OO0oO.OO0O.ooO0O0OO.ooO0O0OO.o0o0O00o(key)
                            .append(OO.ooO0O0OO(new byte[]{}, 82)).append(nestedKey).toString(), nestedValue);
                }
            } else {
                // Scalars and arrays at top level keep their own key.
                values.put(key, value);

                if (value instanceof String) {
                    values.put(key, value);
                }
            }
        }
    }

    /**
     * nestedValue must be a JSONObject; the only caller checks this before passing it. Every entry
     * written here has a key starting with key and pchKey.
     */
    private void flattenNestedObject(String key, String pchKey, Object nestedValue) {
        Iterator<String> pcdKeys = ((JSONObject)nestedValue).keys();
        while (pcdKeys.hasNext()) {
            String pcdKey = pcdKeys.next();
            Object pcdItem = ((JSONObject)nestedValue).opt(pcdKey);

            // Only an array under this name is split by element. Any other member, including an
            // array under another name, is stored whole by the else branch.
            if (pcdItem instanceof JSONArray
                    && TextUtils.equals(pcdKey, OO.ooO0O0OO(new byte[]{}, 109))
            ) {
                for (int k = 0 ; k < ((JSONArray)pcdItem).length(); k++) {
                    JSONObject pcsItem = ((JSONArray)pcdItem).optJSONObject(k);
                    // Non-object elements are skipped, yet k still counts them, so the index in
                    // each key matches the position in the source array.
                    if (pcsItem == null) {
                        continue;
                    }
                    Iterator<String> pcsIterator = pcsItem.keys();
                    while (pcsIterator.hasNext()) {
                        String pcsKey = pcsIterator.next();
                        Object pcsItemValue = pcsItem.opt(pcsKey);

                        // Prefix built by helper calls from key, pchKey, pcdKey and k, then a
                        // separator and pcsKey. One entry is added per field of each element.
                        StringBuilder builder = OO0O.oO0OO0oO.OO0O.ooO0O0OO.ooO0O0OO.o0o0O00o(key);
                        OO0O.oO0OO0oO.OO0O.ooO0O0OO.ooO0O0OO.oOoOoo0(new byte[]{}, 115, builder, pchKey);
                        OO0O.oO0OO0oO.OO0O.ooO0O0OO.ooO0O0OO.oOoOoo0(new byte[]{}, 159, builder, pcdKey);
                        OO0O.oO0OO0oO.OO0O.ooO0O0OO.ooO0O0OO.OOOO00(new byte[]{}, 193, builder, k);
                        values.put(builder.append(OO.ooO0O0OO(new byte[]{}, 104)).append(pcsKey).toString(),  pcsItemValue);
                    }
                }
            } else {
                // Prefix built from key and pchKey, then a separator and the member name, with the
                // member value stored whole.
                StringBuilder builder = OO0O.oO0OO0oO.OO0O.ooO0O0OO.ooO0O0OO.o0o0O00o(key);
                OO0O.oO0OO0oO.OO0O.ooO0O0OO.ooO0O0OO.ooOOOOo(new byte[]{12}, 49, builder, pchKey);
                values.put(builder.append(ooO0O0OO.ooO0O0OO(new byte[]{}, 241)).append(pcdKey).toString(), pcdItem);
            }
        }
    }
}
