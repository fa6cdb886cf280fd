// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.AdMeta, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class AdMeta {
    public static com.bytedance.sdk.openadsdk.core.settings.AdMeta fromJson(org.json.JSONObject p0) { return null; }
    public boolean isValid() { return false; }
    public boolean isClickable() { return false; }
    public String getName() { return null; }
    public Object getDesc() { return null; }
    public Object toJson() { return null; }
    private String title;
    private String url;
    private org.json.JSONArray images;
    public String getTitle() { return title; }
    public String getUrl() { return url; }
    public org.json.JSONArray getImages() { return images; }
}
