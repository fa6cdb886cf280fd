// Stand-in for the SDK class com.kwad.sdk.core.config.item.ConfigItem, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.config.item;

public class ConfigItem<T0> {
    public ConfigItem() {
    }
    public Object getDefaultValue() { return null; }
    public java.lang.String getKey() { return null; }
    public Object getValue() { return null; }
    public void loadFrom(android.content.SharedPreferences p0) { }
    public void parseJson(org.json.JSONObject p0) { }
    public void saveTo(Object p0) { }
}
