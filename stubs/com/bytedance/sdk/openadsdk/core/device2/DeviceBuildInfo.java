// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device2.DeviceBuildInfo, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device2;

public class DeviceBuildInfo {
    public static void load() { }
    public static Object info;
}
