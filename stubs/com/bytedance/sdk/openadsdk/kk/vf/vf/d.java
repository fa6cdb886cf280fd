// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.kk.vf.vf.d, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.kk.vf.vf;

public class d {
    public static Object vf(Object p0) { return null; }
}
