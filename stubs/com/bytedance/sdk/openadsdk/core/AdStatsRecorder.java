// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.AdStatsRecorder, which this repository does not hold: the ad stats kept under their keys in memory (only the members its callers use).
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.component.storage.prefs.PreferenceStore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Values live in an in-memory map on one shared instance. A typed getter returns the default when
 * the key is null or absent, or when it holds another type. Putting a null value removes the key.
 */
public class AdStatsRecorder {
    private static final PreferenceStore STORE = new PreferenceStore();
    private static final AdStatsRecorder INSTANCE = new AdStatsRecorder();
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public static PreferenceStore getStore() {
        return STORE;
    }
    public static com.bytedance.sdk.openadsdk.core.AdStatsRecorder getInstance() { return INSTANCE; }
    public boolean getBoolean(String p0, boolean p1) { Object v = p0 != null ? values.get(p0) : null; return v instanceof Boolean ? (Boolean) v : p1; }
    public Object putLong(String p0, long p1) { return put(p0, p1); }
    public Object putString(String p0, String p1) { return put(p0, p1); }
    public String getString(String p0, String p1) { Object v = p0 != null ? values.get(p0) : null; return v instanceof String ? (String) v : p1; }
    public void putBoolean(String p0, boolean p1) { put(p0, p1); }
    public void record(String key, boolean value) { putBoolean(key, value); }
    private static final com.bytedance.sdk.component.store.prefs.PreferenceStore PREFERENCES = new com.bytedance.sdk.component.store.prefs.PreferenceStore();
    public static com.bytedance.sdk.component.store.prefs.PreferenceStore getPreferences() { return PREFERENCES; }
    public long getLong(String p0, long p1) { Object v = p0 != null ? values.get(p0) : null; return v instanceof Long ? (Long) v : p1; }

    private Object put(String key, Object value) {
        if (key == null) return null;
        return value == null ? values.remove(key) : values.put(key, value);
    }
}
