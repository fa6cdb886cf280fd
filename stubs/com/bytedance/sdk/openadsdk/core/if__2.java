// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.if__2, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class if__2 {
    public static android.content.Context getContext() { return null; }
    public static Object vf() { return null; }
    public static Object s() { return null; }
}
