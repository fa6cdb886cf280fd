// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device2.mp, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device2;

public class mp {
    public static void vf(String p0) { }
}
