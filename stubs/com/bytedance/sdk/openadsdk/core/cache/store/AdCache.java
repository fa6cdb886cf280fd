// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.cache.store.AdCache, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.cache.store;

public interface AdCache {
    default void put(com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest p0, com.bytedance.sdk.openadsdk.core.settings.AdModel p1) { }
    default com.bytedance.sdk.openadsdk.core.settings.AdModel get(String p0, long p1) { return null; }
    default void putFast(com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest p0, com.bytedance.sdk.openadsdk.core.settings.AdModel p1) { }
    default void putIfEnabled(com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest p0, com.bytedance.sdk.openadsdk.core.settings.AdModel p1) { }
    default void track(com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest p0, com.bytedance.sdk.openadsdk.core.settings.AdModel p1, Object p2, boolean p3) { }
    default void evict(String p0) { }
    default void update(String p0, com.bytedance.sdk.openadsdk.core.settings.AdModel p1) { }
    default boolean isValid(String p0) { return false; }
}
