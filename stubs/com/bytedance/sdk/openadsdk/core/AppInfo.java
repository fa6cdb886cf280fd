// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.AppInfo, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

/**
 * Every getter returns null, canReadCellInfo returns false, and the prepare, collect and finish
 * methods do nothing, so no device or app detail is ever read here.
 */
public class AppInfo {
    public static Object getInfo() { return null; }
    public static String getAppName() { return null; }
    public static String getUid() { return null; }
    public static String getPackageName() { return null; }
    public static String getAppId() { return null; }
    public static String getDeviceId() { return null; }
    public static String getRegion() { return null; }
    public static String getAndroidId() { return null; }
    public static String getNetworkOperator() { return null; }
    public static String getCarrier() { return null; }
    public static String getBuildNumber() { return null; }
    public static String getBrand() { return null; }
    public static String getSerialNumber() { return null; }
    public static String getUserAgent() { return null; }
    public static String getKernelVersion() { return null; }
    public static String getOsName() { return null; }
    public static String getSdkBuild() { return null; }
    public static String getAdType(com.bytedance.sdk.openadsdk.core.permission.DeviceInfoContext p0) { return null; }
    public static String getEncryptedKey() { return null; }
    public static String getTtsKey(com.bytedance.sdk.openadsdk.core.permission.DeviceInfoContext p0) { return null; }
    public static Object getLimitedInfo() { return null; }
    public static Object getFullInfo(com.bytedance.sdk.openadsdk.core.permission.DeviceInfoContext p0) { return null; }
    public static String getVideoCodec(com.bytedance.sdk.openadsdk.core.permission.DeviceInfoContext p0) { return null; }
    public static Object getModelInfo() { return null; }
    public static Object getRegionInfo() { return null; }
    public static String getAppName(com.bytedance.sdk.openadsdk.core.permission.DeviceInfoContext p0) { return null; }
    public static String getSdkFlavor() { return null; }
    public static String getBannerId() { return null; }
    public static String getDeviceToken() { return null; }
    public static void collectBaseInfo(com.bytedance.sdk.openadsdk.core.permission.DeviceInfoContext p0) { }
    public static void prepareCollect() { }
    public static void collectModelInfo(com.bytedance.sdk.openadsdk.core.permission.DeviceInfoContext p0) { }
    public static void collectScreenInfo(com.bytedance.sdk.openadsdk.core.permission.DeviceInfoContext p0) { }
    public static void collectSystemInfo(com.bytedance.sdk.openadsdk.core.permission.DeviceInfoContext p0) { }
    public static void collectNetworkInfo(com.bytedance.sdk.openadsdk.core.permission.DeviceInfoContext p0) { }
    public static void finishCollect() { }
    public static String getRomName() { return null; }
    public static android.net.wifi.WifiInfo getWifiInfo() { return null; }
    public static boolean canReadCellInfo() { return false; }
    public static android.telephony.TelephonyManager getTelephonyManager() { return null; }
    public static String getDeviceType() { return null; }
    public static String getAppVersion() { return null; }
    public static String getChannel() { return null; }
    public static String getUpdateVersionCode() { return null; }
}
