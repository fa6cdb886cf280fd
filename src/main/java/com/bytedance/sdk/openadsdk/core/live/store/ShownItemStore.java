package com.bytedance.sdk.openadsdk.core.live.store;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The live items already shown, per ad cache key ("ad id" + separator + item id).
 */
public final class ShownItemStore {
    private static final ConcurrentHashMap<String, Set<String>> SHOWN = new ConcurrentHashMap<>();

    private ShownItemStore() {
    }

    public static void save(String cacheKey, String itemKey) {
        if (cacheKey == null || itemKey == null) {
            return;
        }
        SHOWN.computeIfAbsent(cacheKey, k -> new CopyOnWriteArraySet<>()).add(itemKey);
    }
}
