// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.ei.s.m.vf, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.ei.s.m;

public class vf {
    public static void ei(com.bytedance.sdk.component.ei.vf.s p0, com.bytedance.sdk.component.ei.s.s.m.qv.S_3 p1) {  }
    public static Object m(com.bytedance.sdk.component.ei.vf.s p0, com.bytedance.sdk.component.ei.s.s.m.qv.S_3 p1) { return null; }
    public static boolean qv(com.bytedance.sdk.component.ei.s.s.m.qv.S_3 p0) { return false; }
    public static boolean s(com.bytedance.sdk.component.ei.s.s.m.qv.S_3 p0) { return false; }
    public static void s(int p0) {  }
    public static boolean v(com.bytedance.sdk.component.ei.vf.s p0, com.bytedance.sdk.component.ei.s.s.m.qv.S_3 p1) { return false; }
    public static boolean vf(com.bytedance.sdk.component.ei.s.s.m.qv.S_3 p0) { return false; }
    public static void vf(com.bytedance.sdk.component.ei.vf.s p0, com.bytedance.sdk.component.ei.s.s.m.qv.S_3 p1, java.lang.String p2) {  }
    public static boolean vf(int p0) { return false; }
    public static void vf(java.util.List<com.bytedance.sdk.component.ei.vf.s> p0, com.bytedance.sdk.component.ei.s.s.m.qv.S_3 p1) {  }
}
