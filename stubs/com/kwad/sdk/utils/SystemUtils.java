// Stand-in for the SDK class com.kwad.sdk.utils.SystemUtils, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class SystemUtils {
    public SystemUtils() {
    }
    public static int getApiLevel() { return 0; }
    public static java.lang.String getBrand() { return null; }
    public static java.lang.String getLanguage() { return null; }
    public static java.lang.String getLocale() { return null; }
    public static java.lang.String getManufacturer() { return null; }
    public static java.lang.String getModel() { return null; }
    public static java.lang.String getOsVersion() { return null; }
    public static int getScreenHeight(android.content.Context p0) { return 0; }
    public static int getScreenWidth(android.content.Context p0) { return 0; }
    public static boolean isApkInfoSupported() { return false; }
}
