// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device2.MeasureUtil2, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device2;

public class MeasureUtil2 {
    public static String getLanguage() { return null; }
    public static String getIpv4Address() { return null; }
    public static int getScreenType(android.content.Context p0, boolean p1) { return 0; }
}
