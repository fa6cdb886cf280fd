// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.config.client.ConfigClient, which this repository lacks: the settings key-value store that AdSettings reads (the same store as storage.kv.PreferenceStore), one per name, keeping its values in memory.
package com.bytedance.sdk.component.config.client;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigClient extends com.bytedance.sdk.component.storage.kv.PreferenceStore {
    private static final Map<String, ConfigClient> CLIENTS = new ConcurrentHashMap<>();
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public static ConfigClient newRequest(String name) {
        String key = name == null ? "" : name;
        ConfigClient client = CLIENTS.get(key);
        if (client == null) {
            client = new ConfigClient();
            CLIENTS.put(key, client);
        }
        return client;
    }

    public void put(String key, Object value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value instanceof Set ? new HashSet<>((Set<?>) value) : value);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defaultValue) {
        Object value = key == null ? null : values.get(key);
        if (value == null) {
            return defaultValue;
        }
        if (defaultValue instanceof Number && value instanceof Number) {
            Number n = (Number) value;
            if (defaultValue instanceof Integer) return (T) Integer.valueOf(n.intValue());
            if (defaultValue instanceof Long) return (T) Long.valueOf(n.longValue());
            if (defaultValue instanceof Float) return (T) Float.valueOf(n.floatValue());
        }
        if (defaultValue != null && !defaultValue.getClass().isInstance(value) && !(defaultValue instanceof Set && value instanceof Set)) {
            return defaultValue;
        }
        return (T) value;
    }

    @Override public boolean getBoolean(String key, boolean def) { return get(key, def); }
    @Override public int getInt(String key, int def) { return get(key, def); }
    @Override public long getLong(String key, long def) { return get(key, def); }
    @Override public float getFloat(String key, float def) { return get(key, def); }
    @Override public String getString(String key, String def) { Object v = key == null ? null : values.get(key); return v == null ? def : String.valueOf(v); }
    @Override public Set<String> getStringSet(String key, Set def) { return get(key, (Set<String>) def); }
    @Override public void putBoolean(String key, boolean value) { put(key, value); }
    @Override public Object putInt(String key, int value) { put(key, value); return null; }
    @Override public void putLong(String key, long value) { put(key, value); }
    @Override public void putString(String key, String value) { put(key, value); }
    @Override public Object putStringSet(String key, Set value) { put(key, value); return null; }
    @Override public void remove(String key) { if (key != null) values.remove(key); }
    @Override public Object clear() { values.clear(); return null; }
}
