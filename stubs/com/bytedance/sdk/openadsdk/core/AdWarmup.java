// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.AdWarmup, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AdWarmup {
    public static void start() { }
    public static void warmUp() { }
    public static int getWarmupCount() { return 0; }
}
