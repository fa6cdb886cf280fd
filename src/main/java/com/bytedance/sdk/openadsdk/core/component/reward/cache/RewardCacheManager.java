/*
 * Singleton that serves cached full-screen and rewarded ads. It reads ads from AdCachePool,
 * filters them in getValidAd, checks a per-code-ID read interval and each ad's expiry in
 * getCachedAdJson, and turns the surviving ads into JSON. It also wipes cache types 7 and 8 plus
 * matching files in a storage directory, and hands ad-request persistence to an AdDataStore. The
 * only mutable state is sLastCachedTime, which each successful JSON read sets and the next read
 * checks.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.cache;

import app.shield.text.codec.impl.TextDecoder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.FileUtils;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.cache2.CacheManager;
import com.bytedance.sdk.openadsdk.core.component.reward.cache.AdCachePool;
import com.bytedance.sdk.openadsdk.core.device2.AdCountdownUtils;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.AdVideoInfo;
import com.bytedance.sdk.openadsdk.core.video.metrics.LiveMetricsHelper;
import com.bytedance.sdk.openadsdk.playback.StorageHelper;
import com.shield.text.codec.StringDecoder;

import java.io.File;
import java.io.FileFilter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 激励/全屏视频缓存的管理类：
 * <ul>
 *   <li>视频素材清理：清理已缓存的视频文件；</li>
 *   <li>广告缓存：读取/校验激励与全屏广告信息；</li>
 *   <li>广告位缓存：持久化/读取广告位信息；</li>
 * </ul>
 */
public class RewardCacheManager {

    @SuppressLint("StaticFieldLeak")
    // 使用应用上下文避免内存泄漏
    private static volatile RewardCacheManager sInstance;

    private final Context mContext;
    private final AdDataStore adDataStore;
    /**
     * Wall-clock millis of the last successful getCachedAdJson. It starts at 0, so the first read
     * is not throttled by any interval shorter than the current epoch time.
     */
    private long sLastCachedTime;

    private RewardCacheManager(Context context) {
        // A null context falls back to the SDK context; otherwise the application context is kept,
        // so the singleton does not hold an activity.
        this.mContext = context == null ? SdkContext.getContext() : context.getApplicationContext();
        this.adDataStore = new AdDataStore();
    }


    /**
     * Double-checked locking on the volatile field creates only one instance, and it always uses
     * the SDK context.
     */
    public static RewardCacheManager getInstance() {
        if (sInstance == null) {
            synchronized (RewardCacheManager.class) {
                if (sInstance == null) {
                    sInstance = new RewardCacheManager(SdkContext.getContext());
                }
            }
        }
        return sInstance;
    }

    /**
     * 清理本地文件缓存（应用内与外部）
     */
    public void clearCacheFiles() {
        // 清空类型 7 与 8 的缓存
        CacheManager.forType(7).clear();
        CacheManager.forType(8).clear();

        // 外部存储不可用或目录为空时回退到内部目录
        File cacheDir;
        // Uses the internal directory when the storage state differs from the expected value and
        // external storage is removable, or when there is no external directory. Because && binds
        // tighter than ||, a null external directory is enough on its own.
        if (!TextDecoder.decode(new byte[]{}, 112).equals(StorageHelper.getStorageState())
                && Environment.isExternalStorageRemovable()
                || PluginDirs.getExternalDir(mContext) == null) {
            cacheDir = PluginDirs.getInternalDir(mContext);
        } else {
            cacheDir = PluginDirs.getExternalDir(mContext);
        }
        if (cacheDir == null || !cacheDir.exists() || !cacheDir.isDirectory()) {
            return;
        }

        // Only files whose name contains the filter substring are deleted; other entries in the
        // directory stay.
        File[] ccFiles = cacheDir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file != null && file.getName().contains(StringDecoder.decode(new byte[]{}, 147));
            }
        });
        if (ccFiles == null || ccFiles.length <= 0) {
            return;
        }

        for (File file : ccFiles) {
            try {
                // Each deletion is guarded separately, so one failure does not stop the rest.
                FileUtils.delete(file);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * 返回缓存的广告json
     */
    public String getCachedAdJson(boolean isFullScreen, String codeId) {
        // 读取广告位缓存时间（毫秒级）。若配置 >0，表示启用窗口期。
        final long cachedTime = SdkContext.getSettings().getCacheInterval(codeId);
        // Example: with an interval of 5000 ms and a read 2000 ms ago, the method returns early
        // without touching the cache or updating sLastCachedTime.
        if (cachedTime > 0L) {
            // 仍处于窗口期内
            if ((System.currentTimeMillis() - sLastCachedTime) < cachedTime) {
                return StringDecoder.decode(new byte[]{}, 10);
            }
        }
        // 选择全屏或激励广告类型对应的缓存类
        final int type = isFullScreen ? 7 : 8;
        // 获取并校验有效广告
        AdModel ad = getValidAd(isFullScreen, codeId);
        if (ad != null) {
            // 缓存有效时长
            final long cacheDuration = ad.getCacheDuration();
            // 已过期（缓存时间 + 有效时长 < 当前时间）则清除缓存
            if ((ad.getCacheTime() + cacheDuration) < System.currentTimeMillis()) {
                CacheManager.forType(type).remove(codeId);
                return TextDecoder.decode(new byte[]{}, 16);
            }
            // 转换成Json
            final JSONObject json = toJson(ad);
            if (json != null) {
                // 更新最近一次加载时间用于下一次读取判定
                sLastCachedTime = System.currentTimeMillis();
                return json.toString();
            }
        }
        // 无可用缓存
        return StringDecoder.decode(new byte[]{}, 94);
    }

    /**
     * 缓存全屏广告和激励广告
     */
    public void cacheAd(AdRequest adSlot, String adType) {
        // A null or empty type string skips storage; otherwise the type string becomes the
        // AdDataStore key.
        if (!TextUtils.isEmpty(adType)) {
            storeAd(adSlot, adType);
        }
    }

    /**
     * 读取缓存的广告
     */
    public synchronized AdModel getValidAd(boolean isFullScreen, String adId) {
        final AdModel ad = AdCachePool.get(isFullScreen, false).getAd(adId, 0L);
        // A null from the pool ends the check at once.
        if (ad == null) {
            return null;
        }
        // Countdown ads are decided by their ID suffix alone and skip the video check.
        // Non-countdown live ads are returned at once, and only the remaining ads need video
        // metadata.
        if (!AdCountdownUtils.isCountdownAd(ad)) {
            // 直播广告可直接返回
            if (LiveMetricsHelper.isLiveEnabled(ad)) {
                return ad;
            }
        } else {
            // An empty ID counts as valid here.
            if (TextUtils.isEmpty(adId) || !adId.endsWith(StringDecoder.decode(new byte[]{}, 163))) {
                return ad;
            }
            // 广告位 ID 带特定后缀时视为无效
            return null;
        }
        // 无视频信息时视为无效
        if (AdVideoInfo.getOrCreateVideoMeta(ad) == null) {
            return null;
        }
        return ad;
    }


    /**
     * Any JSONException is logged and yields null, which getCachedAdJson treats as no usable
     * cache.
     */
    private JSONObject toJson(AdModel ad) {
        try {
            JSONObject json = new JSONObject();
            json.put(TextDecoder.decode(new byte[]{}, 16),
                    ad.getAdData());
            json.put(StringDecoder.decode(new byte[]{}, 190),
                    ad.getStartTime());
            json.put(TextDecoder.decode(new byte[]{}, 138),
                    ad.getEndTime());
            json.put(TextDecoder.decode(new byte[]{}, 54),
                    ad.getChannelId());
            json.put(TextDecoder.decode(new byte[]{}, 158),
                    ad.getChannelName());
            json.put(StringDecoder.decode(new byte[]{}, 166),
                    ad.getCacheTime());
            json.put(StringDecoder.decode(new byte[]{}, 156),
                    ad.getCacheDuration());
            json.put(TextDecoder.decode(new byte[]{}, 130),
                    ad.getExtra());

            return json;
        } catch (JSONException e) {
            LogUtils2.logThrowable(e);
        }

        return null;
    }

    /* ==================== 广告位缓存 ==================== */

    /**
     * 持久化广告位 JSON
     */
    public void storeAd(AdRequest adSlot, String adId) {
        // AdDataStore ignores a null slot or an empty ID and swallows write errors.
        adDataStore.saveAd(adId, adSlot);
    }

    /**
     * 读取广告位 JSON
     */
    public AdRequest loadAd(String adId) {
        return adDataStore.loadAd(adId);
    }
}
