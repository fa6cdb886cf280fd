// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.kk.cy, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.kk;

public class cy {
    public static Object vf() { return null; }
    public static String s(String p0) { return null; }
    public static Object vf(java.io.File p0) { return null; }
}
