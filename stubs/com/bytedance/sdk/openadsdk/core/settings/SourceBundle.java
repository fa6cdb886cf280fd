// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.SourceBundle, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class SourceBundle {
    public Object getTotal() { return null; }
    public java.util.List getCreatives() { return null; }
    public java.util.List getDownloads() { return null; }
    public void setUrl(String p0) { }
    public void setCreatives(java.util.ArrayList p0) { }
    public void setDownloads(java.util.ArrayList p0) { }
}
