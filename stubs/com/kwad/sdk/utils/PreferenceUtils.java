// Stand-in for the SDK class com.kwad.sdk.utils.PreferenceUtils, which this repository lacks: the SDK's saved settings, kept in
// memory per store name and key (only the members its callers use).
package com.kwad.sdk.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PreferenceUtils {
    private static final Map<String, Object> VALUES = new ConcurrentHashMap<>();

    public PreferenceUtils() {
    }
    private static <T> T get(String name, String key, Class<T> type, T def) {
        Object v = VALUES.get(name + "/" + key);
        return type.isInstance(v) ? type.cast(v) : def;
    }
    private static void put(String name, String key, Object value) {
        if (value == null) VALUES.remove(name + "/" + key); else VALUES.put(name + "/" + key, value);
    }
    public static boolean getBoolean(java.lang.String p0, java.lang.String p1, boolean p2) { return get(p0, p1, Boolean.class, p2); }
    public static java.lang.String getDfp(android.content.Context p0) { return get("", "dfp", String.class, null); }
    public static java.lang.String getEgid(android.content.Context p0) { return get("", "egid", String.class, null); }
    public static int getInt(java.lang.String p0, java.lang.String p1, int p2) { return get(p0, p1, Integer.class, p2); }
    public static long getLastAdPushShowTime() { return get("", "lastAdPushShowTime", Long.class, 0L); }
    public static java.lang.String getSavedVersion(android.content.Context p0) { return get("", "version", String.class, null); }
    public static java.lang.String getSdkConfigJson(android.content.Context p0) { return get("", "sdkConfig", String.class, null); }
    public static java.lang.String getShowCounterJson() { return get("", "showCounter", String.class, null); }
    public static java.lang.String getSingleShowCounterJson() { return get("", "singleShowCounter", String.class, null); }
    public static java.lang.String getString(java.lang.String p0, java.lang.String p1, java.lang.String p2) { return get(p0, p1, String.class, p2); }
    public static long getUpdateTime(android.content.Context p0) { return get("", "updateTime", Long.class, 0L); }
    public static java.lang.String getUuid() { return get("", "uuid", String.class, null); }
    public static void putBoolean(java.lang.String p0, java.lang.String p1, boolean p2) { put(p0, p1, p2); }
    public static void putInt(java.lang.String p0, java.lang.String p1, int p2) { put(p0, p1, p2); }
    public static void putString(java.lang.String p0, java.lang.String p1, java.lang.String p2) { put(p0, p1, p2); }
    public static void saveDfp(android.content.Context p0, java.lang.String p1) { put("", "dfp", p1); }
    public static void saveEgid(android.content.Context p0, java.lang.String p1) { put("", "egid", p1); }
    public static void saveShowCounterJson(android.content.Context p0, java.lang.String p1) { put("", "showCounter", p1); }
    public static void saveSingleShowCounterJson(android.content.Context p0, java.lang.String p1) { put("", "singleShowCounter", p1); }
    public static void saveUpdateTime(android.content.Context p0, long p1) { put("", "updateTime", p1); }
    public static void saveVersion(android.content.Context p0, java.lang.String p1) { put("", "version", p1); }
    public static void setLastAdPushShowTime(long p0) { put("", "lastAdPushShowTime", p0); }
}
