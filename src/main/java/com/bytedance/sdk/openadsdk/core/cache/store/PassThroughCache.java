/*
 * Stores ad models through the CacheManager chosen by managerId and removes each one as soon as a
 * read finds it, so a hit is handed out once. put sets a default expiry and saves on a worker
 * thread. get loads the model and then drops its entry. evict clears by prefix. The tracking and
 * bookkeeping calls do nothing, and isValid always returns true.
 */
package com.bytedance.sdk.openadsdk.core.cache.store;

import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest;
import com.bytedance.sdk.openadsdk.core.cache2.CacheManager;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.playback.ThreadPoolHelper;
import com.text.codec.decode.TextDecoder;

/**
 * 直通实现：读取命中后立即移除对应缓存，不跟踪生命周期。
 */
public class PassThroughCache implements AdCache {
    private int managerId;

    /**
     * The id is stored and passed to CacheManager.forType on every call, so no manager reference
     * is held here.
     */
    public PassThroughCache(int managerId) {
        this.managerId = managerId;
    }

    @Override
    public void put(final AdRequest adRequest, final AdModel adModel) {
        // A missing or non-positive expiry becomes now plus 10,500 s, kept in epoch seconds: now =
        // 1,000,000 ms gives (1,000,000 + 10,500,000) / 1000 = 11,500.
        if (adModel.getExpireTime() <= 0) {
            adModel.setExpireTime((System.currentTimeMillis() + 3 * 3500 * 1000L) / 1000);
        }
        // The save runs on a pool thread, so put returns before the model is stored, and a get
        // straight after may miss it.
        ThreadPoolHelper.runAsync(new NamedRunnable(TextDecoder.decode(new byte[]{}, 246)) {
            @Override
            public void run() {
                CacheManager.forType(managerId).save(adRequest, adModel, false);
            }
        });
    }

    @Override
    public AdModel get(String key, long timeout) {
        final AdModel adModel = CacheManager.forType(managerId).load(key, false, timeout);
        if (adModel != null) {
            // The entry tagged with the model's cache value is dropped right after a hit, which
            // makes later reads of this key miss. A null load skips the removal.
            CacheManager.forType(managerId).removeByTag(key, adModel.getCacheValue());
        }
        return adModel;
    }

    @Override
    public void putFast(AdRequest adRequest, AdModel adModel) {
        //直通缓存不维护状态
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
    public void update(String key, AdModel adModel) {
    }

    @Override
    public boolean isValid(String key) {
        // Every key is reported valid without checking the manager.
        return true;
    }
}
