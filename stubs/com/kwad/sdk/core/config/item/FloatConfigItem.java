// Stand-in for the SDK class com.kwad.sdk.core.config.item.FloatConfigItem, which this repository lacks: a float config value (see ConfigItem).
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class FloatConfigItem extends ConfigItem<Float> {
    public FloatConfigItem(String key, float defaultValue) {
        super(key, defaultValue);
    }

    public float getFloat() { return getValue(); }

    @Override
    public void parseJson(JSONObject json) {
        if (json != null && json.has(getKey())) {
            setValue((float) json.optDouble(getKey(), getDefaultValue()));
        }
    }

    @Override
    public void loadFrom(SharedPreferences prefs) {
        setValue(prefs.getFloat(getKey(), getDefaultValue()));
    }

    @Override
    public void saveTo(Object editor) {
        if (editor instanceof SharedPreferences.Editor) {
            ((SharedPreferences.Editor) editor).putFloat(getKey(), getValue());
        }
    }
}
