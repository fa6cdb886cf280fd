// Stand-in for the ad SDK class com.bytedance.sdk.component.store.prefs.PreferenceStore, which this repository does not hold: a key-value store kept in memory (only the members its callers use).
package com.bytedance.sdk.component.store.prefs;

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

    public Object putString(String a0, String a1) { put(a0, a1); return null; }
    public String getString(String a0, String a1) { return get(a0, String.class, a1); }
    public int getInt(String p0, int p1) { return get(p0, Integer.class, p1); }
    public long getLong(String p0, long p1) { return get(p0, Long.class, p1); }
    public void putInt(String p0, int p1) { put(p0, p1); }
}
