/*
 * Saves ad models through the CacheManager chosen by managerId, gating some saves on bits of the
 * slot config's priority. track ties a phantom reference on a caller-supplied object to the
 * request's cache key and value in the entries map. Once that object is collected, the next evict
 * drains the shared queue and saves each recorded pair before clearing the key. get removes
 * entries whose model matches the slot's reward type. So track must run before evict for a pair to
 * be replayed, and the config is read when each task runs, not when it is queued.
 */
package com.bytedance.sdk.openadsdk.core.cache.store;

import android.text.TextUtils;

import app.codec.strings.text.decode.StringDecoder;

import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest;
import com.bytedance.sdk.openadsdk.core.cache.CacheFileStore;
import com.bytedance.sdk.openadsdk.core.cache.config.CacheSettings;
import com.bytedance.sdk.openadsdk.core.cache2.CacheManager;
import com.bytedance.sdk.openadsdk.core.settings.AdConfigManager.SlotConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.playback.ThreadPoolHelper;
import com.text.codec.decode.TextDecoder;

import java.lang.ref.PhantomReference;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 基于 PhantomReference 跟踪的缓存实现。
 */
public class ReferencedCache implements AdCache {
    /**
     * Static, so every instance shares this one queue.
     */
    public static ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    /**
     * Keys are PhantomReference objects, which use identity equality. A lookup therefore succeeds
     * only with the exact reference that track created.
     */
    public Map<Object, Entry> entries = new ConcurrentHashMap<>();
    private int managerId;

    public ReferencedCache(int id) {
        this.managerId = id;
    }

    /**
     * 快速落盘：按请求 key 保存缓存值
     */
    @Override
    public void putFast(final AdRequest adRequest, final AdModel adModel) {
        // The save goes ahead only when the request key is empty. Otherwise the call returns
        // without touching the expiry.
        if (!TextUtils.isEmpty(adRequest.getRequestKey())) {
            return;
        }
        if (adModel.getExpireTime() <= 0) {
            adModel.setExpireTime((System.currentTimeMillis() + 3 * 3500 * 1000L) / 1000);
        }
        ThreadPoolHelper.runAsync(new NamedRunnable(StringDecoder.decode(new byte[]{}, 142)) {
            @Override
            public void run() {
                long st = System.currentTimeMillis();
                // This stores the plain cache key and value strings, not the request and model
                // pair used by put.
                CacheManager.forType(managerId).save(adRequest.getCacheKey(), adModel.getCacheValue(), false);
                long n = System.currentTimeMillis();
            }
        });
    }

    /**
     * 落盘：仅在配置优先级含 1 时保存
     */
    @Override
    public void putIfEnabled(final AdRequest adRequest, final AdModel adModel) {
        if (!TextUtils.isEmpty(adRequest.getRequestKey())) {
            return;
        }
        if (adModel.getExpireTime() <= 0) {
            adModel.setExpireTime((System.currentTimeMillis() + 3 * 3500 * 1000L) / 1000);
        }
        ThreadPoolHelper.runAsync(new NamedRunnable(StringDecoder.decode(new byte[]{}, 15)) {
            @Override
            public void run() {
                long st = System.currentTimeMillis();
                SlotConfig slotConfig = CacheSettings.getSlotConfig(managerId);
                int priority = slotConfig != null ? slotConfig.getPriority() : 0;
                // Bit 0 of the priority gates the save: priority 3 or 1 saves, and 2 or 0 skips. A
                // null config counts as 0 and never saves.
                if ((priority & 1) == 1) {
                    CacheManager.forType(managerId).save(adRequest, adModel, false);
                    long n = System.currentTimeMillis();
                }
            }
        });
    }

    /**
     * 异步落盘
     */
    @Override
    public void put(final AdRequest adRequest, final AdModel adModel) {
        if (!TextUtils.isEmpty(adRequest.getRequestKey())) {
            return;
        }
        if (adModel.getExpireTime() <= 0) {
            adModel.setExpireTime((System.currentTimeMillis() + 3 * 3500 * 1000L) / 1000);
        }
        ThreadPoolHelper.runAsync(new NamedRunnable(TextDecoder.decode(new byte[]{}, 146)) {
            @Override
            public void run() {
                long t = System.currentTimeMillis();
                CacheManager.forType(managerId).save(adRequest, adModel, false);
                t = System.currentTimeMillis();
            }
        });
    }

    /**
     * 读取与过期处理
     */
    @Override
    public AdModel get(String key, long timeout) {
        SlotConfig slotConfig = CacheSettings.getSlotConfig(managerId);
        long t = System.currentTimeMillis();
        // Unlike the other stores, this load passes true as the flag.
        AdModel adModel = CacheManager.forType(managerId).load(key, true, timeout);
        // Removal needs both a hit and a slot config. If the reward type matches, the entry is
        // dropped but the loaded model is still returned.
        if (adModel != null && slotConfig != null) {
            try {
                if (slotConfig.matchesRewardType(adModel)) {
                    CacheManager.forType(managerId).removeByTag(key, adModel.getCacheValue());
                }
            } catch (Exception e) {
                // A failure in the match is logged and swallowed, so the model is returned without
                // removal.
                LogUtils2.log(StringDecoder.decode(new byte[]{}, 93), TextDecoder.decode(new byte[]{}, 1));
            }
        }
        t = System.currentTimeMillis();
        return adModel;
    }

    /**
     * 登记 Phantom 引用并在需要时落盘
     */
    @Override
    public void track(final AdRequest adRequest, final AdModel adModel, final Object readyVideo, final boolean isPrePlayer) {
        // The cache key is read on the caller's thread before the task is queued.
        final String key = adRequest.getCacheKey();
        ThreadPoolHelper.runAsync(new NamedRunnable(TextDecoder.decode(new byte[]{}, 0)) {
            @Override
            public void run() {
                SlotConfig slotConfig = CacheSettings.getSlotConfig(managerId);
                if (slotConfig != null) {
                    try {
                        // A model matching the reward type is neither tracked nor saved. If the
                        // check throws, the task logs the error and carries on.
                        if (slotConfig.matchesRewardType(adModel)) {
                            return;
                        }
                    } catch (Exception e) {
                        LogUtils2.log(StringDecoder.decode(new byte[]{}, 54), StringDecoder.decode(new byte[]{}, 239));
                    }
                }
                long t = System.currentTimeMillis();
                // Only models with a nonzero cache size get a phantom reference and an entry.
                if (adModel.getCacheSize() != 0) {
                    // The reference is enqueued once readyVideo becomes phantom reachable. A null
                    // readyVideo is never enqueued, so its entry is never replayed.
                    PhantomReference prf = new PhantomReference(readyVideo, referenceQueue);
                    entries.put(prf, new Entry(key, adModel.getCacheValue()));
                }
                // Bit 1 of the priority (values 2 or 3) saves with the true flag, unless the call
                // is for the pre-player. A null config never saves here.
                if (!isPrePlayer && (slotConfig != null && ((slotConfig.getPriority() & 2) == 2))) {
                    CacheManager.forType(managerId).save(adRequest, adModel, true);
                    t = System.currentTimeMillis();
                }
            }
        });
    }

    /**
     * 尝试清理：先处理 Phantom 回调落盘一次，再走管理器统一插槽清理
     */
    @Override
    public void evict(String key) {
        long t = System.currentTimeMillis();
        // poll does not block and returns null once the queue is empty, so the loop drains only
        // references that are already enqueued.
        Reference wf = referenceQueue.poll();
        while (wf != null) {
            Entry entry = entries.get(wf);
            if (entry != null) {
                // The key and value recorded by track are saved again. Any reference without an
                // entry in this map is consumed and skipped.
                CacheManager.forType(managerId).save(entry.key, entry.value, false);
            }
            wf = referenceQueue.poll();
        }
        // Prefix eviction runs first, then eviction of the exact key.
        CacheManager.forType(managerId).evictPrefix(key);
        t = System.currentTimeMillis();
        CacheManager.forType(managerId).evictByKey(key);
        t = System.currentTimeMillis();
    }

    @Override
    public void update(final String key, final AdModel adModel) {
        ThreadPoolHelper.runAsync(new NamedRunnable(StringDecoder.decode(new byte[]{}, 87)) {
            @Override
            public void run() {
                long t = System.currentTimeMillis();
                // The removal is async, but the settings below are applied synchronously on the
                // caller's thread. They can therefore take effect before the entry is gone.
                CacheManager.forType(managerId).removeByTag(key, adModel.getCacheValue());
                t = System.currentTimeMillis();
            }
        });
        SlotConfig slotConfig = CacheSettings.getSlotConfig(managerId);
        if (slotConfig != null) {
            // With a null slot config, no settings are applied.
            CacheFileStore.forKey(key, slotConfig.getSettings()).applySettings(slotConfig.getSettings());
        }
    }

    @Override
    public boolean isValid(String key) {
        return true;
    }

    /**
     * Holds the cache key and cache value captured at track time, so they can be saved after the
     * tracked object is collected.
     */
    public static class Entry {
        public String key;
        public String value;

        public Entry(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
