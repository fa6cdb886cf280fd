// Stand-in for the SDK class com.kwad.sdk.core.config.item.JsonConfigItem, which this repository lacks: a JSON object config value (see ConfigItem).
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonConfigItem extends ConfigItem<JSONObject> {
    public JsonConfigItem(String key, JSONObject defaultValue) {
        super(key, defaultValue);
    }

    @Override
    public void parseJson(JSONObject json) {
        if (json != null && json.optJSONObject(getKey()) != null) {
            setValue(json.optJSONObject(getKey()));
        }
    }

    @Override
    public void loadFrom(SharedPreferences prefs) {
        String saved = prefs.getString(getKey(), null);
        if (saved != null) {
            try {
                setValue(new JSONObject(saved));
            } catch (JSONException ignored) {
            }
        }
    }

    @Override
    public void saveTo(Object editor) {
        if (editor instanceof SharedPreferences.Editor && getValue() != null) {
            ((SharedPreferences.Editor) editor).putString(getKey(), getValue().toString());
        }
    }
}
