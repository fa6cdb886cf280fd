// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.bridge.compat.PluginCompatChecker, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.compat;

public class PluginCompatChecker {
    public static boolean isCompatible(Object p0) { return false; }
}
