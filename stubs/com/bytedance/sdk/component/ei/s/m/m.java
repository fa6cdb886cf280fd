// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.ei.s.m.m, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.ei.s.m;

public class m {
    public static void m(java.lang.String p0, com.bytedance.sdk.component.ei.s.s.m.qv.S_3 p1) {  }
    public static void m(java.lang.String p0, java.lang.String p1, com.bytedance.sdk.component.ei.s.s.m.qv.S_3 p2) {  }
    public static void s(java.lang.String p0, java.lang.String p1, com.bytedance.sdk.component.ei.s.s.m.qv.S_3 p2) {  }
    public static void vf(java.lang.String p0, java.lang.String p1, com.bytedance.sdk.component.ei.s.s.m.qv.S_3 p2) {  }
}
