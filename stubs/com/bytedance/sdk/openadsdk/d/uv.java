// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.d.uv, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.d;

public class uv {
    public static void vf(String p0, String p1, Throwable p2) { }
}
