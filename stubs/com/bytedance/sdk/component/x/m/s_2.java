// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.x.m.s_2, which this repository lacks: a plain class with only the members its callers use (hands out the image loader built on an HTTP client).
package com.bytedance.sdk.component.x.m;

public class s_2 {
    public static com.bytedance.sdk.component.x.d vf(android.content.Context p0, com.bytedance.sdk.component.x.p p1) { return new com.bytedance.sdk.component.x.d(); }
}
