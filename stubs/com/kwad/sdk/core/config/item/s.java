// Stand-in for the SDK class com.kwad.sdk.core.config.item.s, which this repository lacks: a string-list config value (see ConfigItem).
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class s extends ConfigItem<List<String>> {
    public s() {
    }
    public s(java.lang.String p0, java.util.ArrayList<java.lang.String> p1) {
        super(p0, p1);
    }

    public List<String> getStringList() {
        List<String> value = getValue();
        return value != null ? value : new ArrayList<String>();
    }

    @Override
    public void parseJson(JSONObject json) {
        JSONArray array = json == null ? null : json.optJSONArray(getKey());
        if (array != null) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
            setValue(list);
        }
    }

    @Override
    public void loadFrom(SharedPreferences prefs) {
        String saved = prefs.getString(getKey(), null);
        if (saved != null) {
            setValue(saved.isEmpty() ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(saved.split("\n"))));
        }
    }

    @Override
    public void saveTo(Object editor) {
        if (editor instanceof SharedPreferences.Editor && getValue() != null) {
            ((SharedPreferences.Editor) editor).putString(getKey(), String.join("\n", getValue()));
        }
    }
}
