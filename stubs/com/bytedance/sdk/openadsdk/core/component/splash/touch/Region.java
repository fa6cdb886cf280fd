// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.touch.Region, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.touch;

public class Region {
    public int getLeft() { return 0; }
    public int getTop() { return 0; }
    public int getRight() { return 0; }
    public int getBottom() { return 0; }
}
