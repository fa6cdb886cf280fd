// Stand-in for the SDK class com.kwad.sdk.core.config.item.IntConfigItem, which this repository lacks: a int config value (see ConfigItem).
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class IntConfigItem extends ConfigItem<Integer> {
    public IntConfigItem(String key, int defaultValue) {
        super(key, defaultValue);
    }

    public Integer getInt() { return getValue(); }

    public boolean isEnabled() { return getValue() > 0; }

    @Override
    public void parseJson(JSONObject json) {
        if (json != null && json.has(getKey())) {
            setValue(json.optInt(getKey(), getDefaultValue()));
        }
    }

    @Override
    public void loadFrom(SharedPreferences prefs) {
        setValue(prefs.getInt(getKey(), getDefaultValue()));
    }

    @Override
    public void saveTo(Object editor) {
        if (editor instanceof SharedPreferences.Editor) {
            ((SharedPreferences.Editor) editor).putInt(getKey(), getValue());
        }
    }
}
