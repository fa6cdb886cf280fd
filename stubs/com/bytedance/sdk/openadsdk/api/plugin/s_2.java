// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.api.plugin.s_2, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.api.plugin;

public class s_2 {
    public static java.io.File vf(android.content.Context p0) { return null; }
    public static java.io.File vf(android.content.Context p0, Object p1) { return null; }
    public static java.io.File vf(android.content.Context p0, java.lang.String p1, int p2) { return null; }
    public static class Vf {
    }
}
