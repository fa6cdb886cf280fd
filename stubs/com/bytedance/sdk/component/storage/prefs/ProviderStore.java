// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.storage.prefs.ProviderStore, which this repository lacks: the
// settings kept per store name and key, in memory (only the members its callers use); it holds no context.
package com.bytedance.sdk.component.storage.prefs;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ProviderStore {
    private static final Map<String, Map<String, Object>> STORES = new ConcurrentHashMap<>();

    private static Map<String, Object> store(String name) {
        return STORES.computeIfAbsent(String.valueOf(name), n -> new ConcurrentHashMap<>());
    }
    private static <T> T get(String name, String key, Class<T> type, T def) {
        Object v = key == null ? null : store(name).get(key);
        return type.isInstance(v) ? type.cast(v) : def;
    }
    private static void put(String name, String key, Object value) {
        if (key == null) return;
        if (value == null) store(name).remove(key); else store(name).put(key, value);
    }

    public static android.content.Context getContext() { return null; }
    public static void clearKeys(String p0) { store(p0).clear(); }
    public static boolean getBoolean(String p0, String p1, boolean p2) { return get(p0, p1, Boolean.class, p2); }
    public static float getFloat(String p0, String p1, float p2) { return get(p0, p1, Float.class, p2); }
    public static int getInt(String p0, String p1, int p2) { return get(p0, p1, Integer.class, p2); }
    public static long getLong(String p0, String p1, long p2) { return get(p0, p1, Long.class, p2); }
    public static String getString(String p0, String p1, String p2) { return get(p0, p1, String.class, p2); }
    public static void putBoolean(String p0, String p1, Boolean p2) { put(p0, p1, p2); }
    public static void putFloat(String p0, String p1, Float p2) { put(p0, p1, p2); }
    public static void putInt(String p0, String p1, Integer p2) { put(p0, p1, p2); }
    public static void putInt(String p0, String p1, int p2) { put(p0, p1, p2); }
    public static void putLong(String p0, String p1, Long p2) { put(p0, p1, p2); }
    public static void putString(String p0, String p1, String p2) { put(p0, p1, p2); }
}
