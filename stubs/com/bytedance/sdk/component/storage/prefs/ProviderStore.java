// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.storage.prefs.ProviderStore, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.storage.prefs;

public class ProviderStore {
    public static android.content.Context getContext() { return null; }
    public static void clearKeys(String p0) { }
    public static boolean getBoolean(String p0, String p1, boolean p2) { return false; }
    public static float getFloat(String p0, String p1, float p2) { return 0f; }
    public static int getInt(String p0, String p1, int p2) { return 0; }
    public static long getLong(String p0, String p1, long p2) { return 0L; }
    public static String getString(String p0, String p1, String p2) { return null; }
    public static void putBoolean(String p0, String p1, Boolean p2) { }
    public static void putFloat(String p0, String p1, Float p2) { }
    public static void putInt(String p0, String p1, Integer p2) { }
    public static void putInt(String p0, String p1, int p2) { }
    public static void putLong(String p0, String p1, Long p2) { }
    public static void putString(String p0, String p1, String p2) { }
}
