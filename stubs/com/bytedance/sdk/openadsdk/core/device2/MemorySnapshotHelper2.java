// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device2.MemorySnapshotHelper2, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device2;

public class MemorySnapshotHelper2 {
    public static String getMemoryKb() { return null; }
    public static Object getCachedLong() { return null; }
    public static String getCpuInfo() { return null; }
}
