// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.tools.DebugTools, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.tools;

public class DebugTools {
    public static void start() { }
    public static void report(int type, String value) { }
    public static boolean isEnabled() { return false; }
}
