// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device.DeviceInfoCache, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device;

public class DeviceInfoCache {
    public static com.bytedance.sdk.openadsdk.core.device.DeviceInfoCache getInstance() { return null; }
    public void update(com.bytedance.sdk.openadsdk.core.settings.AdEventParams2 p0) { }
}
