// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.helper.DeviceProfile, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.helper;

public class DeviceProfile {
    public static String getRomInfo() { return null; }
    public static int getDisplayDensity() { return 0; }
    public static String getDensityBucket(int p0) { return null; }
}
