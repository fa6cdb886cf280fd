// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.quality.QualityMonitor, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.quality;

public class QualityMonitor {
    public static void check() { }
}
