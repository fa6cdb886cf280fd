// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.b_2, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class b_2 {
    public static Object kk() { return null; }
}
