// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.device2.MEMCache, which this repository does not hold: named in-memory caches; only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MEMCache {
    private static final Map<String, MEMCache> CACHES = new ConcurrentHashMap<>();
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public static MEMCache newRequest(String name) {
        MEMCache cache = CACHES.get(name);
        if (cache == null) {
            cache = new MEMCache();
            CACHES.put(name, cache);
        }
        return cache;
    }

    public void clear() {
        values.clear();
    }
}
