/*
 * Reads a key string and a JSON-array string from a map and turns the array into a list of
 * strings. Any failure is logged and leaves the defaults in place: an empty key and an empty list.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import app.lib.codec.core.text.StringDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils2;
import com.guard.strings.codec.TextDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class ListParams {
    private String key = "";
    private List<String> items = new ArrayList<>();

    public ListParams(Map<String, Object> extra) {
        try {
            // If the map has no such entry, key becomes null rather than "", and a value that is
            // not a String throws and is caught below.
            key = (String) extra.get(StringDecoder.decode(new byte[]{109, 43, 54, 89, 43, 113, 51, 110, 107, 69, 103, 99, 76, 50, 50, 86, 114, 52, 83, 76, 10}, 5));
            String jsonString = (String) extra.get(TextDecoder.decode(new byte[]{}, 208));
            // An empty or missing array string leaves items as the initial empty list.
            if (TextUtils.isEmpty(jsonString)) return;

            // If the string is not a valid array, the constructor throws before items is
            // reassigned, so the empty list is kept.
            JSONArray arr = new JSONArray(jsonString);
            items = new ArrayList<>();
            for (int i = 0; i < arr.length(); i++) {
                items.add(arr.optString(i));
            }
        } catch (Exception e) {
            LogUtils2.logThrowable(e);
        }
    }

    public String getKey() {
        return key;
    }

    public List<String> getItems() {
        return items;
    }

}
