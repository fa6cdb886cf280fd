// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.digest.s, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.digest;

public class s {
    public static void vf(com.bytedance.sdk.component.s.vf.q p0) { }
}
