// Stand-in for the SDK class com.kwad.sdk.core.config.item.ConfigItem, which this repository lacks: one config value under its key, with its default;
// it registers itself with ConfigRegistry, which loads it from the saved prefs and from the config JSON.
package com.kwad.sdk.core.config.item;

public class ConfigItem<T0> {
    private String key;
    private T0 defaultValue;
    private T0 value;

    public ConfigItem() {
    }

    public ConfigItem(String key, T0 defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.value = defaultValue;
        com.kwad.sdk.core.config.ConfigRegistry.registerItem(this);
    }

    public T0 getDefaultValue() { return defaultValue; }
    public java.lang.String getKey() { return key; }
    public T0 getValue() { return value; }
    public void setValue(T0 value) { this.value = value; }
    // Reads the value from the saved prefs (the typed items know how).
    public void loadFrom(android.content.SharedPreferences p0) { }
    // Reads the value from the config JSON (the typed items know how).
    public void parseJson(org.json.JSONObject p0) { }
    // Writes the value into a SharedPreferences.Editor (the typed items know how).
    public void saveTo(Object p0) { }
}
