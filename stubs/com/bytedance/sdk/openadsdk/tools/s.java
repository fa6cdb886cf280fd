// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.tools.s (a debug-tool status line), which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.tools;

public class s {
    public static void m(int level, String message) { }
}
