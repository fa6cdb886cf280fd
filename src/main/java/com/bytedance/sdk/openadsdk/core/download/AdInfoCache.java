/*
 * Holds up to 10 AdDetail entries in one shared LruCache keyed by string, and starts background
 * preloads for ad models that qualify. Each method acts only while the SDK settings report
 * isDirty; otherwise put ignores its input, get returns null and preload does nothing. Entries are
 * checked with isValid both when stored and when read, so an entry that later becomes invalid is
 * hidden but not removed.
 */
package com.bytedance.sdk.openadsdk.core.download;

import android.text.TextUtils;
import android.util.LruCache;

import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.fc.click.AdClickUtils;
import com.bytedance.sdk.openadsdk.core.settings.AdDetail;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.playback.ThreadPoolHelper;
import com.guard.strings.codec.TextDecoder;

public class AdInfoCache {
    /**
     * Static and shared by all callers; beyond 10 entries the least recently used one is evicted.
     */
    private static final LruCache<String, AdDetail> cache = new LruCache<>(10);

    public static void put(String key, AdDetail detail) {
        if (!SdkContext.getSettings().isDirty()) return;
        if (TextUtils.isEmpty(key)) return;
        if (detail == null || !detail.isValid()) return;
        cache.put(key, detail);
    }

    /**
     * Unlike put, the key is not filtered here; a null key makes LruCache.get throw.
     */
    public static AdDetail get(String key) {
        if (!SdkContext.getSettings().isDirty()) return null;
        AdDetail detail = cache.get(key);
        if (detail != null && detail.isValid()) {
            return detail;
        }
        return null;
    }
    /**
     * 根据广告模型预加载广告信息
     * @param adModel 广告模型
     */


    public static void preload(AdModel adModel) {
        // 如果设置不是脏数据，则不进行预加载
        if (!SdkContext.getSettings().isDirty()) return;
        // 如果广告模型为空，则不进行预加载
        if (adModel == null) return;
        // 检查广告模型中是否有缓存ID，如果没有，则不进行预加载
        String cacheId = "";
        if (adModel.getAppInfo() != null) {
            cacheId = adModel.getAppInfo().getCacheId();
        }
        if (TextUtils.isEmpty(cacheId)) return;

        // 广告类型不为4时不进行预加载
        if (adModel.getInteractionType() != 4) return;
        // 检查视频广告类型是否存在，如果存在，则不进行预加载
        if (!TextUtils.isEmpty(adModel.getVideoAdType())) return;
        // 场景信息类型不为0时不进行预加载
        if (adModel.getSceneInfo() != null && adModel.getSceneInfo().getType()!=0) return;
        // 点击类型不为2时不进行预加载
        if (AdClickUtils.getInteractionType(adModel) != 2) return;

        // The last check passes only for click interaction type 2; the thread pool then runs the
        // preload with the model and this cache id.
        final String targetCacheId = cacheId;
        // 在线程池中执行预加载任务
        ThreadPoolHelper.execute(new NamedRunnable(TextDecoder.decode(new byte[]{}, 119)) {
            @Override
            public void run() {
                // 执行预加载操作
                SdkContext.getPreloadService().preload(adModel, targetCacheId);
            }
        });
    }

}
