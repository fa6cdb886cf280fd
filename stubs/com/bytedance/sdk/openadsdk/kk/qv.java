// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.kk.qv, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.kk;

public class qv {
    public static Object vf() { return null; }
    public static Object vf(android.util.SparseArray p0) { return null; }
}
