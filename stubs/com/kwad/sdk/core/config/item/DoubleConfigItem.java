// Stand-in for the SDK class com.kwad.sdk.core.config.item.DoubleConfigItem, which this repository lacks: a double config value (see ConfigItem).
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class DoubleConfigItem extends ConfigItem<Double> {
    public DoubleConfigItem(String key, double defaultValue) {
        super(key, defaultValue);
    }

    @Override
    public void parseJson(JSONObject json) {
        if (json != null && json.has(getKey())) {
            setValue(json.optDouble(getKey(), getDefaultValue()));
        }
    }

    @Override
    public void loadFrom(SharedPreferences prefs) {
        setValue((double) prefs.getFloat(getKey(), getDefaultValue().floatValue()));
    }

    @Override
    public void saveTo(Object editor) {
        if (editor instanceof SharedPreferences.Editor) {
            ((SharedPreferences.Editor) editor).putFloat(getKey(), getValue().floatValue());
        }
    }
}
