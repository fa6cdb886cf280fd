// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.res.layout.LazeLayout, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.res.layout;

public interface LazeLayout {
    default void release() { }
}
