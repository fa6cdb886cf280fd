// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.AdWarmup, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AdWarmup {
    public static void start() { }
    public static void warmUp() { }
    public static int getWarmupCount() { return 0; }
}
