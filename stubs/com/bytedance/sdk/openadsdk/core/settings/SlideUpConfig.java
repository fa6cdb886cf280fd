// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.SlideUpConfig, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class SlideUpConfig {
    public int getType() { return 0; }
    public int getThreshold() { return 0; }
    public com.bytedance.sdk.openadsdk.core.settings.SlideUpConfig.Region getRegion() { return null; }
    public static class Region {
        public int getLeft() { return 0; }
        public int getTop() { return 0; }
        public int getRight() { return 0; }
        public int getBottom() { return 0; }
    }
}
