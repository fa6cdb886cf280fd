// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.cache.AdCachePool, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.cache;

public class AdCachePool {
    public static com.bytedance.sdk.openadsdk.core.component.reward.cache.AdCachePool get(boolean p0, boolean p1) { return null; }
    public com.bytedance.sdk.openadsdk.core.settings.AdModel getAd(String p0, long p1) { return null; }
}
