// Stand-in for the SDK class com.kwad.sdk.utils.DeviceInfo, which this repository lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class DeviceInfo {
    public boolean adEnabled;
    public DeviceInfo() {
    }
    public static int getApiLevel() { return android.os.Build.VERSION.SDK_INT; }
    public static int getCpuCount(android.content.Context p0) { return 0; }
    public static Object getDeviceModel() { return null; }
    public static java.util.List<java.lang.String> getPackageNames(android.content.Context p0) { return null; }
    public static Object getSystemName() { return null; }
    public static long getTotalMemory(android.content.Context p0) { return 0L; }
    public static java.lang.String getVersion() { return null; }
}
