// Stand-in for the SDK class com.kwad.sdk.utils.PreferenceUtils, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class PreferenceUtils {
    public PreferenceUtils() {
    }
    public static boolean getBoolean(java.lang.String p0, java.lang.String p1, boolean p2) { return false; }
    public static java.lang.String getDfp(android.content.Context p0) { return null; }
    public static java.lang.String getEgid(android.content.Context p0) { return null; }
    public static int getInt(java.lang.String p0, java.lang.String p1, int p2) { return 0; }
    public static long getLastAdPushShowTime() { return 0L; }
    public static java.lang.String getSavedVersion(android.content.Context p0) { return null; }
    public static java.lang.String getSdkConfigJson(android.content.Context p0) { return null; }
    public static java.lang.String getShowCounterJson() { return null; }
    public static java.lang.String getSingleShowCounterJson() { return null; }
    public static java.lang.String getString(java.lang.String p0, java.lang.String p1, java.lang.String p2) { return null; }
    public static long getUpdateTime(android.content.Context p0) { return 0L; }
    public static java.lang.String getUuid() { return null; }
    public static void putBoolean(java.lang.String p0, java.lang.String p1, boolean p2) { }
    public static void putInt(java.lang.String p0, java.lang.String p1, int p2) { }
    public static void putString(java.lang.String p0, java.lang.String p1, java.lang.String p2) { }
    public static void saveDfp(android.content.Context p0, java.lang.String p1) { }
    public static void saveEgid(android.content.Context p0, java.lang.String p1) { }
    public static void saveShowCounterJson(android.content.Context p0, java.lang.String p1) { }
    public static void saveSingleShowCounterJson(android.content.Context p0, java.lang.String p1) { }
    public static void saveUpdateTime(android.content.Context p0, long p1) { }
    public static void saveVersion(android.content.Context p0, java.lang.String p1) { }
    public static void setLastAdPushShowTime(long p0) { }
}
