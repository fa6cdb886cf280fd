// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.AdConfig, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download;

public class AdConfig {
    public boolean isSwitchOn() { return false; }
    public long getDelaySeconds() { return 0L; }
    public int getLimit() { return 0; }
}
