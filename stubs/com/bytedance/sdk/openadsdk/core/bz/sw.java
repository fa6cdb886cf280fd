// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.bz.sw, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.bz;

public class sw {
    public static boolean vf(com.bytedance.sdk.openadsdk.core.bz.yr p0) { return false; }
}
