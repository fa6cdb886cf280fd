// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.cache2.CacheManager, which this repository lacks: one in-memory ad store per cache type, keyed by the request's cache key.
package com.bytedance.sdk.openadsdk.core.cache2;

import com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CacheManager {
    private static final Map<Integer, Store> STORES = new ConcurrentHashMap<>();

    public static Store forType(int p0) {
        Store store = STORES.get(p0);
        if (store == null) {
            store = new Store();
            Store old = STORES.putIfAbsent(p0, store);
            if (old != null) store = old;
        }
        return store;
    }

    public static boolean isValid(com.bytedance.sdk.openadsdk.core.settings.AdModel p0) { return p0 != null; }

    public static class Store {
        private final Map<String, Object> values = new ConcurrentHashMap<>();

        public void save(AdRequest request, Object value, boolean replace) {
            if (request != null) save(request.getCacheKey(), value, replace);
        }

        public void save(String key, Object value, boolean replace) {
            if (key == null || value == null) return;
            if (replace) values.put(key, value); else values.putIfAbsent(key, value);
        }

        @SuppressWarnings("unchecked")
        public <T> T load(String key, boolean keep, long timeout) {
            if (key == null) return null;
            return (T) (keep ? values.get(key) : values.remove(key));
        }

        public void remove(String key) { if (key != null) values.remove(key); }

        public void removeByTag(String key, Object tag) { if (key != null) values.remove(key); }

        public void evictByKey(String key) { remove(key); }

        public void evictPrefix(String prefix) {
            if (prefix == null) return;
            for (Iterator<String> it = values.keySet().iterator(); it.hasNext(); ) {
                if (it.next().startsWith(prefix)) it.remove();
            }
        }

        public void clear() { values.clear(); }
    }
}
