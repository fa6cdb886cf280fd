// Stand-in for the SDK class com.kwad.sdk.core.config.item.StringConfigItem, which this repository lacks: a String config value (see ConfigItem).
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class StringConfigItem extends ConfigItem<String> {
    public StringConfigItem(String key, String defaultValue) {
        super(key, defaultValue);
    }

    @Override
    public void parseJson(JSONObject json) {
        if (json != null && json.has(getKey())) {
            setValue(json.optString(getKey(), getDefaultValue()));
        }
    }

    @Override
    public void loadFrom(SharedPreferences prefs) {
        setValue(prefs.getString(getKey(), getDefaultValue()));
    }

    @Override
    public void saveTo(Object editor) {
        if (editor instanceof SharedPreferences.Editor) {
            ((SharedPreferences.Editor) editor).putString(getKey(), getValue());
        }
    }
}
