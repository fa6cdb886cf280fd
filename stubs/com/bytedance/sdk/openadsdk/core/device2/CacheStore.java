// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device2.CacheStore, which this repository lacks: named
// key-value stores kept in memory (only the members its callers use).
package com.bytedance.sdk.openadsdk.core.device2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CacheStore {
    private static final Map<String, CacheStore> INSTANCES = new ConcurrentHashMap<>();
    private static final Map<String, com.bytedance.sdk.component.storage.prefs.PreferenceStore> STORES = new ConcurrentHashMap<>();
    private final Map<String, String> strings = new ConcurrentHashMap<>();

    public static com.bytedance.sdk.openadsdk.core.device2.CacheStore getInstance(String p0) { return INSTANCES.computeIfAbsent(String.valueOf(p0), n -> new CacheStore()); }
    public static com.bytedance.sdk.component.storage.prefs.PreferenceStore getStore(String p0) { return STORES.computeIfAbsent(String.valueOf(p0), n -> new com.bytedance.sdk.component.storage.prefs.PreferenceStore()); }
    public String getString(String p0, String p1) { String v = p0 == null ? null : strings.get(p0); return v != null ? v : p1; }
    public Object putString(String p0, String p1) { if (p0 == null) return null; return p1 == null ? strings.remove(p0) : strings.put(p0, p1); }
}
