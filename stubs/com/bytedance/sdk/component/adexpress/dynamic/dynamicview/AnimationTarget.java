// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.dynamic.dynamicview.AnimationTarget, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

public interface AnimationTarget {
    void cancel();

    default void release() {
    }
}
