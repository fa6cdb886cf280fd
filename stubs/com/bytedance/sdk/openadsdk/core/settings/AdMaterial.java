// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.AdMaterial, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class AdMaterial {
    public org.json.JSONArray getTags() { return null; }
    public float getScore() { return 0f; }
    public String getUrl() { return null; }
    public String getLandingPageUrl() { return null; }
    public Object getAppName() { return null; }
    public CharSequence getIconUrl() { return null; }
    public Object getAppSize() { return null; }
    public Object getVersionName() { return null; }
    public String getPackageName() { return null; }
    public String getChannelId() { return null; }
    public Object getDeveloperName() { return null; }
    public Object getPrivacyUrl() { return null; }
    public Object getPermissionUrl() { return null; }
    public CharSequence getTitle() { return null; }
    public CharSequence getDescription() { return null; }
    public java.util.List<Object> getImageList() { return null; }
    public CharSequence getButtonText() { return null; }
    public String getWebUrl() { return null; }
    public void setLandingPageUrl(Object p0) { }
    public void setAppInfo(Object p0) { }
    public void setIconUrl(Object p0) { }
    public void setVersionName(Object p0) { }
    public void setPackageName(Object p0) { }
    public void setChannelId(Object p0) { }
    public void setDeveloperName(Object p0) { }
    public void setPrivacyUrl(Object p0) { }
    public void setPermissionUrl(Object p0) { }
    public Object getDesc() { return null; }
    public Object getImage() { return null; }
    public Object getVideo() { return null; }
    public Object getIcon() { return null; }
    public Object getLabel() { return null; }
    public int getKind() { return 0; }
    public Object getCover() { return null; }
    public Object getPrice() { return null; }
    public Object getRating() { return null; }
    public int getOrder() { return 0; }
    private int type;
    private org.json.JSONArray items;
    public void setType(int type) { this.type = type; }
    public void setItems(org.json.JSONArray items) { this.items = items; }
}
