// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.DeviceStats, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.utils;

public class DeviceStats {
    public static long getTotalStat() { return 0L; }
}
