// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.SourceInfo, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class SourceInfo {
    public String getUrl() { return null; }
    public String getKey() { return null; }
    public Object getType() { return null; }
}
