// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ei.m, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ei;

public class m {
    public static String vf(String p0) { return p0; }
}
