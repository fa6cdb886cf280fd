/*
 * Tracks splash ads through a cache backend and an in-memory registry of each ad's lifecycle
 * state. loadFromCache records an ad and writes its raw JSON response to the backend off the
 * calling thread. bindCallback queries the backend for a slot, refuses an ad whose registry state
 * is above 1, and parses the stored payload into SplashAdData for the callback. renderAd marks an
 * ad as shown (state 3) and drops it from the backend. Registry entries and per-slot id lists are
 * kept only when the app config's cache level is 3; reportEvent removes them either at once or
 * after a watched object has been garbage-collected.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.ad;

import app.runtime.codec.text.StringDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.ThreadPool;
import com.bytedance.sdk.component.utils.ComponentUtils;
import com.bytedance.sdk.openadsdk.core.cache2.CacheBackend;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdData;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdResult;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdInfo;
import com.bytedance.sdk.openadsdk.core.ResponseParser;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.live.LiveManager;
import com.bytedance.sdk.openadsdk.core.logging2.LogInitializer;
import com.bytedance.sdk.openadsdk.core.cache3.AdConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.AdResponse;
import com.bytedance.sdk.openadsdk.core.settings.CacheRequest;
import com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest;
import com.bytedance.sdk.openadsdk.core.component.splash.load.flow.SplashFlow;
import com.bytedance.sdk.openadsdk.playback.ThreadPoolHelper;
import app.util3.AppUtils;
import com.support.codec.text.TextDecoder;

import java.lang.ref.PhantomReference;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * 开屏页缓存，仅在缓存级别为 3 时登记缓存条目。
 */
public class SplashPreloadCache extends SplashAdController {

    /** 缓存条目注册表：key=cacheKey, value=CacheEntry。 */
    public static ConcurrentHashMap<String, CacheEntry> preloadEntries = new ConcurrentHashMap<>();
    /** 槽位到广告 id 列表的映射。 */
    public static ConcurrentHashMap<String, List<String>> slotUrls = new ConcurrentHashMap<>();
    /**
     * 缓存自愈机制：虚引用对象被 GC 后，清理对应的 entry。
     * 当 bindCallback 调用时，会先执行 drainReferenceQueue() 来清理已失效的 entries。
     */
    public static ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    /** PhantomReference → CacheEntry 映射，GC 后用于定位需要清理的 entry。 */
    public static Map<Object, CacheEntry> phantomEntries = new ConcurrentHashMap<>();
    /**
     * Volatile so that the unsynchronized null check in reset() sees a backend fully built by
     * another thread; it stays null until reset() or release() has run.
     */
    private volatile CacheBackend pageCache;

    /**
     * 清理已被 GC 回收的过期缓存条目。
     * PhantomReference 被回收后 referenceQueue.poll() 会返回该引用，
     * 通过 phantomEntries 反查出 CacheEntry 并从注册表中移除。
     * <p>仅 CacheLevel=3 时执行，其余级别直接返回。
     */
    private void drainReferenceQueue() {
        if (getCacheLevel() != 3) {
            return;
        }
        try {
            // poll() does not block; the loop drains only the references the collector has already
            // enqueued and stops at the first null.
            Reference<?> ref = referenceQueue.poll();
            while (ref != null) {
                CacheEntry cacheEntry = phantomEntries.get(ref);
                if (cacheEntry != null) {
                    // removeEntry drops both the registry entry and the ad id from its slot's
                    // list, so the next backend query for that slot no longer receives that id.
                    removeEntry(cacheEntry.slotId, cacheEntry.adId);
                }
                // The mapping is removed even when no entry was found, so each enqueued reference
                // is handled once and the map does not keep growing.
                phantomEntries.remove(ref);
                ref = referenceQueue.poll();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Reached only through reset() while holding the instance lock, so at most one backend is
     * built per controller; the elapsed build time is logged.
     */
    private void createCache() {
        long startTime = System.currentTimeMillis();
        this.pageCache = new CacheBackend(3);
        LogInitializer.logError(StringDecoder.decode(new byte[]{}, 67), TextDecoder.decode(new byte[]{}, 181) + (System.currentTimeMillis() - startTime));
    }

    /**
     * Static accessor used by the anonymous tasks below; it returns null if neither reset() nor
     * release() has created the backend yet.
     */
    public static CacheBackend getCache(SplashPreloadCache controller) {
        return controller.pageCache;
    }

    private static int getCacheLevel() {
        // With no app config the level falls back to 1, and every registry write, reference drain
        // and report is then skipped.
        return AdConfigManager.getAppConfig() == null ? 1 : AdConfigManager.getAppConfig().level;
    }

    @Override
    public void release() {
        // release() first makes sure a backend exists, so prepare() is invoked on every call, not
        // only when the cache was already built.
        if (this.pageCache == null) {
        	reset();
        }
        if (this.pageCache != null) {
        	this.pageCache.prepare();
        }
    }

    @Override
    public void reset() {
        // Double-checked locking: the outer check avoids taking the lock once the backend exists,
        // and the inner check stops two threads that both saw null from building it twice.
        if (this.pageCache == null) {
            synchronized (this) {
            	if (this.pageCache == null) {
            		createCache();
                }
            }
        }
    }

    @Override
    public void loadFromCache(final CacheRequest adWrapper, final AdRequest adRequest, boolean isPreload) {

        // Any missing argument ends the call silently, with no registry change and no write to the
        // backend.
        if(adRequest == null || adWrapper == null || adWrapper.getAdModel() == null)
            return;

        if(pageCache == null)
            reset();
        try {
            final String key = adRequest.getSlotId();
            LogInitializer.logError(TextDecoder.decode(new byte[]{-78, -61, -84, -43}, 207), TextDecoder.decode(new byte[]{}, 57) + key + TextDecoder.decode(new byte[]{}, 91) + isPreload);

            final AdModel ad = adWrapper.getAdModel();
            String tp = ad.getAdId();

            String adKey = buildCacheKey(key, tp);
            // Loading the same slot and ad id pair twice is ignored. At any level other than 3 the
            // registry stays empty, so this check never matches and every call writes again.
            if (preloadEntries.containsKey(adKey)) {
                return;
            }

            LogInitializer.logError(StringDecoder.decode(new byte[]{}, 122), StringDecoder.decode(new byte[]{}, 52) + key + TextDecoder.decode(new byte[]{}, 102) + tp);
            // A preloaded ad starts at state 2, which bindCallback treats as not bindable; a
            // regular load starts at state 1 and may be bound once.
            int state = isPreload ? 2 : 1;
            saveEntry(adKey, key, tp, state);

            runAsync(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    long mediaDuration = AdUtils.getVideoDuration(ad);
                    // The full raw response JSON is encoded and stored, so bindCallback can
                    // rebuild the whole AdResponse from it later.
                    String modelJson = ComponentUtils.encodeString(adWrapper.getRawResponse().getJson().toString());

                    // The expiry is given in seconds and converted to milliseconds, e.g. 300 s
                    // becomes 300000 ms; the 1000L literal keeps the multiplication in long
                    // arithmetic.
                    CacheBackend.CacheResult result = new CacheBackend.CacheResult(modelJson, ad.getCacheTime(), 1000L * ad.getExpireSeconds(), ad.getAdId());
                    getCache(SplashPreloadCache.this).save(key, result, false, mediaDuration);
                    LogInitializer.logError(StringDecoder.decode(new byte[]{}, 81), TextDecoder.decode(new byte[]{}, 102) + key + StringDecoder.decode(new byte[]{}, 161) + (System.currentTimeMillis() - startTime));
                }
            });
        } catch (Throwable th) {
        }
    }

    private String buildCacheKey(String key, String slotId) {
        return AppUtils.concatStrings(key, slotId);
    }

    @Override
    public void bindCallback(SplashAdResult result, String slotId, final SplashAdController.SplashCallback callback) {
        // Without a slot or callback nothing is queried, and the callback is never invoked.
        if (slotId == null || callback == null) {
            return;
        }
        if (this.pageCache == null) {
            reset();
        }
        CacheBackend.CacheResult cacheResult = null;
        try {
            long startTime = System.currentTimeMillis();
            // Collected references are drained first, so entries whose watched objects are gone no
            // longer show up in the id list passed to the query.
            drainReferenceQueue();

            List<String> slotUrls = getSlotUrls(slotId);
            LogInitializer.logError(StringDecoder.decode(new byte[]{}, 22), TextDecoder.decode(new byte[]{}, 173) + slotId + StringDecoder.decode(new byte[]{}, 243) + (slotUrls == null ? 0 : slotUrls.size()));

            // The slot's recorded ad ids (those saved with state 2 or 3) are passed to the backend
            // together with the slot id; the list may be null when nothing was recorded.
            cacheResult = this.pageCache.query(slotId, slotUrls);
            LogInitializer.logError(StringDecoder.decode(new byte[]{}, 211), StringDecoder.decode(new byte[]{}, 27) + (System.currentTimeMillis() - startTime));
            // A backend miss reports failure and returns, so the asynchronous removal at the end
            // of this method does not run.
            if (cacheResult == null) {
                LogInitializer.logError(TextDecoder.decode(new byte[]{}, 30), StringDecoder.decode(new byte[]{}, 54));
                if (result != null) {
                    result.setLoadState(0);
                    result.setErrorCode(1);
                    result.setErrorMessage(StringDecoder.decode(new byte[]{}, 101));
                }
                callback.onFailure();
                return;
            }
            String flValue = cacheResult.adId;
            String adKey = buildCacheKey(slotId, flValue);
            LogInitializer.logError(TextDecoder.decode(new byte[]{}, 178), StringDecoder.decode(new byte[]{}, 36) + adKey);

            CacheEntry entry = preloadEntries.get(adKey);
            // Only an ad that is unregistered or still at state 1 can be bound. For example, an ad
            // loaded with isPreload=false is at state 1; the first bind moves it to 2, and a
            // second bind of the same ad fails here.
            if (entry != null && entry.state > 1) {
                LogInitializer.logError(TextDecoder.decode(new byte[]{}, 90), StringDecoder.decode(new byte[]{}, 242));
                if (result != null) {
                    result.setLoadState(0);
                    result.setErrorCode(1);
                    result.setErrorMessage(TextDecoder.decode(new byte[]{}, 51));
                }
                callback.onFailure();
                return;
            }
            // Marking the ad as state 2 before parsing means it is recorded as bound even if
            // parsing below throws.
            saveEntry(adKey, slotId, flValue, 2);
            String payloadJson = ComponentUtils.decodeString(cacheResult.payload);
            JSONObject adResultJson = new JSONObject(payloadJson);
            // The payload is decoded with the counterpart of the encoding used in loadFromCache,
            // then parsed back into an AdResponse.
            ResponseParser.Result adResponseResult = ResponseParser.Result.parse(adResultJson);
            AdResponse adResponse = adResponseResult.response;

            SplashAdData splashAdData = new SplashAdData(adResponse, true);
            AdModel adModel = null;
            if (adResponse != null && adResponse.getAds() != null && !adResponse.getAds().isEmpty()) {
                // Only the first ad of the response is attached; an empty or missing ad list
                // leaves the model unset.
                adModel = adResponse.getAds().get(0);
            }
            if (adModel != null) {
                splashAdData.setAdModel(adModel);
            }
            LogInitializer.logError(TextDecoder.decode(new byte[]{}, 1), StringDecoder.decode(new byte[]{}, 107) + slotId + StringDecoder.decode(new byte[]{}, 71) + flValue);
            // When the live manager reports state 3 for the model, the callback still gets
            // onSuccess, but with null data.
            if (LiveManager.getInstance().getLiveState(adModel) == 3) {
                splashAdData.setAdModel(null);
                splashAdData = null;
            }
            // Any exception in this block is swallowed without calling the callback, and control
            // falls through to the removal step.
            callback.onSuccess(splashAdData);
        } catch (Throwable th) {
        }

        final boolean isFlag = AdConfig.getInstance().isFlagSet();
        LogInitializer.logError(TextDecoder.decode(new byte[]{}, 80), TextDecoder.decode(new byte[]{}, 209) + isFlag);

        // Unless the config flag is set, the bound ad is removed from the backend, so the backend
        // serves each stored ad at most once.
        if (!isFlag) {
            final CacheBackend.CacheResult result2 = cacheResult;
            runAsync(new Runnable() {
                @Override
                public void run() {
                    try {
                        long startTime = System.currentTimeMillis();
                        // Removal runs on the pool when asynchronous mode is on, so it can finish
                        // after the callback has already returned.
                        getCache(SplashPreloadCache.this).remove(slotId, result2.adId);
                        LogInitializer.logError(StringDecoder.decode(new byte[]{}, 246), StringDecoder.decode(new byte[]{}, 33) + slotId + TextDecoder.decode(new byte[]{}, 128) + result2.adId + TextDecoder.decode(new byte[]{}, 153) + (System.currentTimeMillis() - startTime));
                    } catch (Exception e) {

                    }
                }
            });
        }
    }

    @Override
    public void renderAd(SplashFlow<SplashAdInfo, SplashAdResult> flowCallback, AdModel adModel, AdRequest adRequest, boolean isFirstLoad) {
        // A missing model or request returns before proceed(), so the flow callback is not
        // advanced.
        if (adModel == null || adRequest == null) {
            return;
        }
        if (this.pageCache == null) {
            reset();
        }
        try {
            LogInitializer.logError(TextDecoder.decode(new byte[]{}, 205), TextDecoder.decode(new byte[]{}, 29));
            final String key = adRequest.getSlotId();
            final String tp = adModel.getAdId();
            String fvKey = buildCacheKey(key, tp);
            // The shown flag is inherited. Only the first renderAd call on this controller goes
            // on; later calls return here without calling proceed().
            if (shown.get()) {
                LogInitializer.logError(StringDecoder.decode(new byte[]{}, 206), TextDecoder.decode(new byte[]{}, 15));
                return;
            }
            shown.set(true);
            // State 3 records the ad as shown and also adds its id to the slot's list for later
            // backend queries.
            saveEntry(fvKey, key, tp, 3);
            LogInitializer.logError(StringDecoder.decode(new byte[]{}, 240), TextDecoder.decode(new byte[]{}, 81));
            runAsync(new Runnable() {
                @Override
                public void run() {
                    try {
                        long startTime = System.currentTimeMillis();
                        getCache(SplashPreloadCache.this).remove(key, adModel.getAdId());
                        LogInitializer.logError(TextDecoder.decode(new byte[]{}, 242), TextDecoder.decode(new byte[]{}, 246) + key + TextDecoder.decode(new byte[]{}, 77) + (System.currentTimeMillis() - startTime));
                    } catch (Throwable th) {
                    }
                }
            });
        } catch (Throwable th) {
        }
        // Reached after a normal render or after a swallowed exception, but not after either early
        // return above.
        if (flowCallback != null) {
            flowCallback.proceed();
        }
    }

    @Override
    public void reportEvent(String requestId, String adId, boolean canDeleteFlag, boolean isFinish, Object canDeleteObj) {
        if (getCacheLevel() != 3) {
            return;
        }
        // Both ids are needed to rebuild the registry key; an empty or null id is ignored.
        if (TextUtils.isEmpty(adId) || TextUtils.isEmpty(requestId)) {
            return;
        }
        // An unfinished event with the delete flag set defers removal until canDeleteObj is
        // collected; any other combination removes the entry at once.
        if (!isFinish && canDeleteFlag) {
            registerPhantom(canDeleteObj, requestId, adId);
        } else {
            removeEntry(requestId, adId);
        }
    }

    private void runAsync(final Runnable task) {
        // With asynchronous mode off, the task runs on the calling thread before runAsync returns.
        if (ThreadPoolHelper.isAsyncEnabled()) {
            ThreadPool.execute(new NamedRunnable("") {

                // 在线程池中异步执行
    	        @Override
    	    	public void run() {
                    task.run();
                }
            });
        } else {
            task.run();
        }
    }

    private List<String> getSlotUrls(String slotId) {
        List<String> urls = slotUrls.get(slotId);
        LogInitializer.logError(TextDecoder.decode(new byte[]{}, 71), TextDecoder.decode(new byte[]{}, 228) + (urls == null ? 0 : urls.size()));
        return urls;
    }

    /**
     * The log line is written before the level check, so it is emitted at every level, while the
     * registry changes happen only at level 3.
     */
    private void saveEntry(String key, String slotId, String slotKey, int state) {
        int level = getCacheLevel();
        String tag = StringDecoder.decode(new byte[]{}, 233);
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, 119));
        builder.append(slotId);
        AppUtils.appendDecoded(new byte[]{}, 201, builder, state);
        LogInitializer.logError(tag, builder.append(TextDecoder.decode(new byte[]{}, 184)).append(level).toString());
        if (level != 3) {
            return;
        }
        // An existing entry for the same key is replaced, so a later state overwrites an earlier
        // one (for example 1 becomes 2 on bind).
        preloadEntries.put(key, new CacheEntry(slotKey, state, slotId));
        // States 0 and 1 are registered but not added to the slot's list, so the backend query
        // does not receive those ids.
        if (state <= 1) {
            LogInitializer.logError(TextDecoder.decode(new byte[]{}, 42), StringDecoder.decode(new byte[]{}, 184));
        } else {
            List<String> urls = slotUrls.get(slotId);
            LogInitializer.logError(TextDecoder.decode(new byte[]{}, 231), StringDecoder.decode(new byte[]{}, 241) + (urls == null ? 0 : urls.size()));
            if (urls == null) {
                // A copy-on-write list lets other threads iterate the slot's ids while they are
                // being added or removed.
                urls = new CopyOnWriteArrayList<>();
                urls.add(slotKey);
            } else {
                // Duplicate ids are skipped; the list is already stored in the map, so returning
                // before put() loses nothing.
                if (urls.contains(slotKey))
                    return;

                urls.add(slotKey);
            }
            LogInitializer.logError(StringDecoder.decode(new byte[]{}, 85), StringDecoder.decode(new byte[]{}, 108) + urls.size());
            slotUrls.put(slotId, urls);
        }
    }

    private void registerPhantom(Object canDeleteObj, String slotId, String slotKey) {
        try {
            String key = buildCacheKey(slotId, slotKey);
            CacheEntry cacheEntry = preloadEntries.get(key);
            // Only an ad that is already registered, with a non-null object to watch, is tied to a
            // phantom reference; otherwise the call does nothing and the entry stays.
            if (cacheEntry != null && canDeleteObj != null) {
                // The reference is enqueued on the shared queue once the object becomes
                // phantom-reachable, and drainReferenceQueue then removes the entry.
                PhantomReference<Object> phantomReference = new PhantomReference<>(canDeleteObj, referenceQueue);
                LogInitializer.logError(StringDecoder.decode(new byte[]{}, 140), cacheEntry.slotId + StringDecoder.decode(new byte[]{}, 188) + cacheEntry.adId + TextDecoder.decode(new byte[]{}, 221));
                phantomEntries.put(phantomReference, cacheEntry);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Unlike its callers, this method does not check the cache level; at other levels both maps
     * are already empty, so it changes nothing.
     */
    private void removeEntry(String slotId, String slotKey) {
        preloadEntries.remove(buildCacheKey(slotId, slotKey));
        List<String> urls = slotUrls.get(slotId);
        LogInitializer.logError(TextDecoder.decode(new byte[]{}, 189), TextDecoder.decode(new byte[]{}, 109) + (urls == null ? 0 : urls.size()));
        if (urls == null) {
            return;
        }
        LogInitializer.logError(StringDecoder.decode(new byte[]{}, 163), TextDecoder.decode(new byte[]{}, 71) + slotKey);
        // Removing an id that is not in the list leaves it unchanged; the put() afterwards writes
        // the same list instance back.
        urls.remove(slotKey);
        slotUrls.put(slotId, urls);
    }
}
