// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.ei.s.s.m.cy, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.ei.s.s.m;

public class cy {
    public cy(com.bytedance.sdk.component.ei.s.s.m.qv.S_3 p0, com.bytedance.sdk.component.ei.s.s.m.qv.M_3 p1) {}
    public static void vf(int p0, long p1, android.os.Handler p2) {  }
    public static void vf(java.util.List<com.bytedance.sdk.component.ei.vf.s> p0, boolean p1, java.lang.String p2, int p3, java.lang.Object p4, com.bytedance.sdk.component.cache.s_2 p5) {  }
    public cy() {}
}
