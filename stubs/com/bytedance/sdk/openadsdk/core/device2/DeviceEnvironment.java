// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device2.DeviceEnvironment, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device2;

public class DeviceEnvironment {
    public static boolean isInitialized() { return false; }
    public static Object getPropertyVersion() { return null; }
    public static Object getPropertyName() { return null; }
    public static Object getPropertyValue() { return null; }
    public static Object getPropertyType() { return null; }
    public static boolean isContextReady(android.content.Context p0) { return false; }
}
