// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.DownloadDetail, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class DownloadDetail {
    public Object toFullJson() { return null; }
}
