// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.store.cache.ParamCache, which this repository lacks: the extra request parameters kept per ad key (none unless kept).
package com.bytedance.sdk.component.store.cache;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ParamCache {
    private static final ParamCache INSTANCE = new ParamCache();
    private final Map<String, Map<String, Object>> params = new ConcurrentHashMap<>();

    public static ParamCache getInstance() { return INSTANCE; }

    public Map<String, Object> get(String key) {
        Map<String, Object> kept = key != null ? params.get(key) : null;
        return kept != null ? kept : new HashMap<>();
    }
}
