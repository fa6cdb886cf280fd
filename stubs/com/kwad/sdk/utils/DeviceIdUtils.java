// Stand-in for the SDK class com.kwad.sdk.utils.DeviceIdUtils, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class DeviceIdUtils {
    public DeviceIdUtils() {
    }
    public static java.lang.String getAndroidId(android.content.Context p0) { return null; }
    public static java.lang.String getDeviceId() { return null; }
    public static java.lang.String getImei(android.content.Context p0) { return null; }
    public static java.lang.String getMacAddress(android.content.Context p0) { return null; }
    public static java.lang.String getOaid() { return null; }
    public static java.lang.String getOverriddenOaid() { return null; }
    public static java.util.List<java.lang.String> getProviderPackageNames() { return null; }
    public static boolean isOaidOverridden() { return false; }
    public static boolean useInstalledAppsProvider() { return false; }
}
