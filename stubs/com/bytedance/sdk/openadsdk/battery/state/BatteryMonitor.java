// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.battery.state.BatteryMonitor, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.battery.state;

public class BatteryMonitor {
    public static void refreshStatus(android.content.Context p0) { }
    public static void refreshLevel(android.content.Context p0) { }
    public static void onPlugStateChanged(boolean p0) { }
}
