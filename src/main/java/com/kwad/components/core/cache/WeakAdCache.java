/*
 * Tracks ad objects that are still live in memory, keyed by position id and ad id, through weak
 * references. add registers only AdTemplateProvider objects, remove drops a key by template, and
 * isCached reports a hit only while the referenced object has not been garbage-collected. Because
 * only weak references are held, the map never keeps an ad object alive. add and remove build keys
 * from a template's long ids, while isCached builds them from a CachedAdResult's string ids, so a
 * hit depends on both builders producing the same text for the same ids.
 */
package com.kwad.components.core.cache;

import app.codec.StringDecoder;
import app.util3.AppUtils;

import androidx.annotation.NonNull;

import com.app.strings.codec.ByteStringDecoder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

public class WeakAdCache {

    private static volatile WeakAdCache sInstance = null;

    /**
     * Concurrent map, because add, remove and isCached can be called from different threads.
     */
    private ConcurrentHashMap<String, WeakReference<Object>> cacheMap = new ConcurrentHashMap<>();

    private static String buildTemplateKey(AdTemplate adTemplate) {
        long posId = AdTemplateHelper.getPosId(adTemplate);
        long adId = AdTemplateHelper.getAdId(adTemplate);

        return AppUtils.appendDecodedLongBuild2(new byte[]{45}, 0, new StringBuilder().append(posId), adId);
    }

    private static String buildItemKey(CachedAdResult result) {
        String posId = result.getPosId();
        String adId = result.getAdId();
        return AppUtils.appendDecodedStringBuild(new byte[]{-41}, 5, AppUtils.newBuilderWithString(posId), adId);
    }

    @NonNull
    public static WeakAdCache getInstance() {
        // Double-checked lazy creation of the single shared instance.
        if (sInstance == null) {
            synchronized (WeakAdCache.class) {
                if (sInstance == null) {
                    sInstance = new WeakAdCache();
                }
            }
        }

        return sInstance;
    }

    public final boolean isCached(CachedAdResult result) {
        String key = buildItemKey(result);
        String TAG = ByteStringDecoder.decode(new byte[]{}, 15);
        AppUtils.appendAndLog(new StringBuilder(StringDecoder.decode(new byte[]{}, 189)), key, TAG);

        boolean match = false;
        if (cacheMap.containsKey(key)) {
            WeakReference<Object> w = cacheMap.get(key);
            // A key can stay in the map after its object is collected; such a stale entry counts
            // as a miss.
            if (w != null && w.get() != null) {
                match = true;
            }

            if (match) {
                String TAG1 = StringDecoder.decode(new byte[]{}, 232);
                Logger2.d(TAG1, new StringBuilder(StringDecoder.decode(new byte[]{}, 140)).append(w.get()).toString());
            }
        }
        return match;
    }

    public final void add(Object object) {
        // Objects that do not provide an ad template are ignored. A second object for the same key
        // replaces the first.
        if (object instanceof com.kwad.components.core.internal.api.AdTemplateProvider) {
            AdTemplate template = ((com.kwad.components.core.internal.api.AdTemplateProvider) object).getAdTemplate();
            String key = buildTemplateKey(template);
            cacheMap.put(key, new WeakReference<>(object));
        }

    }

    public final void remove(AdTemplate adTemplate) {
        String key = buildTemplateKey(adTemplate);
        cacheMap.remove(key);
    }
}
