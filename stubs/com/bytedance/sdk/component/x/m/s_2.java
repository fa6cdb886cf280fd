// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.x.m.s_2, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.x.m;

public class s_2 {
    public static com.bytedance.sdk.component.s.vf.q vf(android.content.Context p0, com.bytedance.sdk.component.x.p p1) { return null; }
}
