// Stand-in for the SDK class com.kwad.sdk.utils.DeviceIdUtils, which this repository lacks: the device ids; the SDK collects none here but the Android id.
package com.kwad.sdk.utils;

import android.content.Context;
import android.provider.Settings;

public class DeviceIdUtils {
    private static String overriddenOaid;

    public static String getDeviceId() { return ""; }
    public static String getRawDeviceId(Context context) { return getAndroidId(context); }
    public static String getImei(Context context) { return ""; }
    public static String getOaid() { return overriddenOaid != null ? overriddenOaid : ""; }
    public static String getOverriddenOaid() { return overriddenOaid; }
    public static boolean isOaidOverridden() { return overriddenOaid != null; }
    public static String getMacAddress(Context context) { return ""; }
    public static boolean useInstalledAppsProvider() { return false; }
    public static java.util.List<String> getProviderPackageNames() { return new java.util.ArrayList<>(); }

    public static String getAndroidId(Context context) {
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
