// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device2.sf, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device2;

public class sf {
    public static int m(android.content.Context p0, float p1) { return 0; }
    public static boolean vf() { return false; }
}
