// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.LimitConfig, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class LimitConfig {
    public int getPrimaryValue() { return 0; }
    public int getMode() { return 0; }
    public int getSecondaryValue() { return 0; }
}
