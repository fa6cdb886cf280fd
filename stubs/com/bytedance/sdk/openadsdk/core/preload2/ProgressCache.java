// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.preload2.ProgressCache, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.preload2;

public class ProgressCache {
    public static void putProgress(String p0, int p1, int p2) { }
}
