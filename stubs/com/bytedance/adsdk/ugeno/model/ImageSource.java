// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.model.ImageSource, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno.model;

public class ImageSource {
    private java.util.Map<String, Object> extraMap;

    private org.json.JSONObject config;

    public java.util.Map<String, Object> getExtraMap() { return extraMap; }
    public java.util.Map<String, Object> getExtras() { return getExtraMap(); }
    public org.json.JSONObject getConfig() { return config; }
    public void setExtraMap(java.util.Map<String, Object> p0) { extraMap = p0; }
}
