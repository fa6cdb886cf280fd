// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.DeviceKeyInfo, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.utils;

public class DeviceKeyInfo {
    public static int getScreenDensity(android.content.Context p0) { return 0; }
}
