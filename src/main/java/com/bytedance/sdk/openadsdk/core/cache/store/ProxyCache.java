/*
 * Forwards storage calls to the CacheManager chosen by managerId without keeping any state of its
 * own. put fills in a default expiry and saves asynchronously. get returns loads without removing
 * them, so repeated reads can return the same model. Removal happens only through update, which
 * runs on a background thread, or through evict, which clears by prefix.
 */
package com.bytedance.sdk.openadsdk.core.cache.store;

import app.codec.strings.text.decode.StringDecoder;

import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest;
import com.bytedance.sdk.openadsdk.core.cache2.CacheManager;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.playback.ThreadPoolHelper;
import com.text.codec.decode.TextDecoder;

/**
 * 代理实现：统一透传至底层 CacheManager。
 */
public class ProxyCache implements AdCache {
    private final int managerId;

    public ProxyCache(int managerId) {
        this.managerId = managerId;
    }

    @Override
    public void put(final AdRequest adRequest, final AdModel adModel) {
        // 未设置过期时间时，默认为当前时间后 10500 秒（单位：秒）
        if (adModel.getExpireTime() <= 0) {
            adModel.setExpireTime((System.currentTimeMillis() + 3 * 3500 * 1000L) / 1000);
        }
        // The save is queued on a pool thread, so the caller continues before the model is stored
        // and an immediate get may not find it.
        ThreadPoolHelper.runAsync(new NamedRunnable(TextDecoder.decode(new byte[]{}, 70)) {
            @Override
            public void run() {
                CacheManager.forType(managerId).save(adRequest, adModel, false);
            }
        });
    }

    @Override
    public AdModel get(String key, long timeout) {
        // The model is loaded with the same false flag and timeout as the pass-through store. The
        // entry is left in place, and null comes back on a miss.
        final AdModel adModel = CacheManager.forType(managerId).load(key, false, timeout);
        return adModel;
    }

    @Override
    public void putFast(AdRequest adRequest, AdModel adModel) {
    }

    @Override
    public void putIfEnabled(AdRequest adRequest, AdModel adModel) {
    }

    @Override
    public void track(AdRequest adRequest, AdModel adModel, Object reference, boolean search) {
    }

    @Override
    public void evict(String key) {
        CacheManager.forType(managerId).evictPrefix(key);
    }

    @Override
    public void update(String cacheKey, AdModel adModel) {
        // The removal is queued with runBackground rather than runAsync, so update returns before
        // the entry tagged by the model's cache value is gone.
        ThreadPoolHelper.runBackground(new NamedRunnable(StringDecoder.decode(new byte[]{}, 18)) {
            @Override
            public void run() {
                CacheManager.forType(managerId).removeByTag(cacheKey, adModel.getCacheValue());
            }
        });
    }

    @Override
    public boolean isValid(final String key) {
        // Every key counts as valid, whatever the manager holds.
        return true;
    }
}
