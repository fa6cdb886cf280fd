// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.SdkVersion, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

public class SdkVersion {
    public static String SDK_VERSION;
    public static Object VERSION;
    public static int VERSION_CODE;
    public static Object VERSION_NAME;
    public static Object channel;
    public static Object sdkBuild;
    public static int versionCode;
    public static int current;
    public static int version;
    public static String hostVersion;
    public static String minSupportedVersion;
    public static Object versionName;
    public static String getLibraryPath(Object p0) { return null; }
    public static Object getSdkVersion() { return null; }
    public static boolean getVersion() { return false; }
    public static boolean getVersion(Context p0) { return false; }
    public static boolean isFeatureSupported() { return false; }
    public static boolean isSupported() { return false; }
    public static boolean isLegacy() { return false; }
    public static boolean isLite() { return false; }
    public static class channel {
    }
    public static boolean isCacheSupported() { return false; }
    public static boolean isEnabled() { return false; }
    public static boolean isLiveSdkAvailable() { return false; }
    public static boolean isCustomPlayerEnabled() { return false; }
    public static int getMaxThreadCount() { return 50; }
    public static boolean reportEnabled;
    public static boolean isDebug() { return false; }
    public static String getChannel() { return null; }
    public static String sdkId;
    public static String buildName;
    public static String buildVersion;
    public static boolean isAvailable() { return isSupported(); }
}
