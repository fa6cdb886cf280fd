// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.storage.KeyValueStore, which this repository lacks: a key-value store that keeps its strings in memory.
package com.bytedance.sdk.openadsdk.core.storage;

public class KeyValueStore {
    private static final KeyValueStore INSTANCE = new KeyValueStore();
    private final java.util.Map<String, String> values = new java.util.concurrent.ConcurrentHashMap<>();

    public static KeyValueStore getInstance() { return INSTANCE; }

    public String getString(String key, String fallback) {
        String value = key == null ? null : values.get(key);
        return value != null ? value : fallback;
    }

    public void putString(String key, String value) {
        if (key == null) return;
        if (value == null) values.remove(key); else values.put(key, value);
    }
}
