// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.AdCreative, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class AdCreative {
    public String getDownloadUrl() { return null; }
    public String getUrl() { return null; }
    public String getBody() { return null; }
    public int getWidth() { return 0; }
    public int getHeight() { return 0; }
    public String getKey() { return null; }
    public CharSequence getId() { return null; }
    public boolean isValid() { return false; }
    public String getImageUrl() { return null; }
    public CharSequence getName() { return null; }
    public Object getValue() { return null; }
    public int getSize() { return 0; }
    public Object getType() { return null; }
    public void setSize(int p0) { }
    public void setType(int p0) { }
    public void setName(String p0) { }
    public String getFormat() { return null; }
    private String content;
    public void setContent(String content) { this.content = content; }
}
