// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.x.tt, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.x;

public interface tt {
    default void s(String p0, com.bytedance.sdk.component.x.v p1) { }
    default void vf(String p0, com.bytedance.sdk.component.x.v p1) { }
}
