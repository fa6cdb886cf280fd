// Stand-in for the SDK class com.kwad.sdk.core.config.item.LongConfigItem, which this repository lacks: a long config value (see ConfigItem).
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class LongConfigItem extends ConfigItem<Long> {
    public LongConfigItem(String key, long defaultValue) {
        super(key, defaultValue);
    }

    public Long getLong() { return getValue(); }

    @Override
    public void parseJson(JSONObject json) {
        if (json != null && json.has(getKey())) {
            setValue(json.optLong(getKey(), getDefaultValue()));
        }
    }

    @Override
    public void loadFrom(SharedPreferences prefs) {
        setValue(prefs.getLong(getKey(), getDefaultValue()));
    }

    @Override
    public void saveTo(Object editor) {
        if (editor instanceof SharedPreferences.Editor) {
            ((SharedPreferences.Editor) editor).putLong(getKey(), getValue());
        }
    }
}
