// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.ei.s.m.s, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.ei.s.m;

public class s {
    public static void vf(java.lang.Object p0, int p1, com.bytedance.sdk.component.ei.s.s.m.qv.S_3 p2) {  }
}
