// Stands in for the ad SDK class com.bytedance.sdk.component.storage.prefs.PreferenceStore, which this repository does not hold: a key-value store kept in memory (only the members its callers use).
package com.bytedance.sdk.component.storage.prefs;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PreferenceStore {
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    private <T> T get(String key, Class<T> type, T def) {
        Object v = key == null ? null : values.get(key);
        return type.isInstance(v) ? type.cast(v) : def;
    }
    private void put(String key, Object value) {
        if (key == null) return;
        if (value == null) values.remove(key); else values.put(key, value);
    }

    public Object clear() { values.clear(); return null; }
    public boolean getBoolean(String p0, boolean p1) { return get(p0, Boolean.class, p1); }
    public int getInt(String p0, int p1) { return get(p0, Integer.class, p1); }
    public long getLong(String p0, long p1) { return get(p0, Long.class, p1); }
    public float getFloat(String p0, float p1) { return get(p0, Float.class, p1); }
    public String getString(String p0, String p1) { return get(p0, String.class, p1); }
    public void putBoolean(String p0, boolean p1) { put(p0, p1); }
    public Object putInt(String p0, int p1) { put(p0, p1); return null; }
    public void putLong(String p0, long p1) { put(p0, p1); }
    public void putString(String p0, String p1) { put(p0, p1); }
    public void remove(String p0) { put(p0, null); }
    public java.util.Set<String> getStringSet(String a0, java.util.Set a1) { return get(a0, java.util.Set.class, a1); }
    public Object putStringSet(String a0, java.util.Set a1) { put(a0, a1 == null ? null : new java.util.HashSet<>(a1)); return null; }
}
