/*
 * Hands a download task's URL to TTVideoEngine as a preload item and counts its outcomes in static
 * counters shared by every instance. preload first works out how many bytes to fetch and checks
 * the engine's cache info, marking the task cached or not. It then submits a PreloaderURLItem
 * whose listener maps the engine's info keys 2, 3 and 5 to the success, error and finish
 * callbacks. The listener and taskCount's increment both use the same lock.
 */
package com.bytedance.sdk.component.video.preload;

import app.codec.StringDecoder;

import android.content.Context;

import com.bykv.vk.component.ttvideo.DataLoaderHelper;
import com.bykv.vk.component.ttvideo.IPreLoaderItemCallBackListener;
import com.bykv.vk.component.ttvideo.PreLoaderItemCallBackInfo;
import com.bykv.vk.component.ttvideo.PreloaderURLItem;
import com.bykv.vk.component.ttvideo.TTVideoEngine;
import com.bykv.vk.openvk.component.video.api.log.VideoLog;
import com.bykv.vk.openvk.component.video.api.model.DownloadTask2;
import com.bykv.vk.openvk.component.video.api.preload.IVideoPreloader.PreloadCallback;
import com.alvotec.text.core.TextDecoder;

public class VideoPreloader implements com.bykv.vk.openvk.component.video.api.preload.IVideoPreloader {
    /**
     * Volatile makes the counts visible across threads, but ++ is not atomic, so every increment
     * is made while holding lock.
     */
    public volatile static int taskCount = 0;
    public volatile static int finishCount = 0;
    public volatile static int successCount = 0;
    public volatile static int errorCount = 0;
    private static Object lock = new Object();

    public static Object getLock() {
        return lock;
    }

    @Override
    public void preload(Context context, final DownloadTask2 task, final PreloadCallback callback) {
        // Integer.MAX_VALUE marks a preload of the whole file
        long intervalKey = task.getPreloadSize();
        if (task.isPreloadAll()) {
            intervalKey = Integer.MAX_VALUE;
        }

        // A positive range overrides both the preload size and the whole-file flag unless it
        // reaches the file size: with range 800000 and file size 500000 the key becomes
        // Integer.MAX_VALUE, while range 200000 keeps 200000.
        int valueRange = task.getPreloadRange();
        if (valueRange > 0) {
            intervalKey = valueRange;
            if (intervalKey >= task.getFileSize()) {
                intervalKey = Integer.MAX_VALUE;
            }
        }

        DataLoaderHelper.DataLoaderCacheInfo cacheInfo = TTVideoEngine.getCacheInfoByFilePath(task.getCacheKey(), task.getCachePath());
        VideoLog.log(StringDecoder.decode(new byte[]{}, 77), StringDecoder.decode(new byte[]{}, 76), 0, StringDecoder.decode(new byte[]{}, 248), intervalKey);
        boolean cache = false;
        if (cacheInfo != null) {
            // For a whole-file target, reaching either the task's file size or the engine's media
            // size counts as cached.
            if (intervalKey == Integer.MAX_VALUE) {
                cache = cacheInfo.mCacheSizeFromZero >= task.getFileSize() || cacheInfo.mCacheSizeFromZero >= cacheInfo.mMediaSize;
            } else {
                cache = cacheInfo.mCacheSizeFromZero >= intervalKey;
            }

            VideoLog.log(TextDecoder.decode(new byte[]{}, 161), StringDecoder.decode(new byte[]{}, 150), cacheInfo.mCacheSizeFromZero, TextDecoder.decode(new byte[]{}, 126), cacheInfo.mMediaSize, TextDecoder.decode(new byte[]{}, 60), cache ? 1 : 0
            );
        }
        // Only records the state; the item is submitted below whether or not it is already cached.
        task.setCacheState(cache ? 1 : 0);
        PreloaderURLItem preloaderVideoModel = new PreloaderURLItem(task.getCacheKey(), null, intervalKey, new String[]{task.getUrl()}, task.getCachePath());
        preloaderVideoModel.setCallBackListener(new IPreLoaderItemCallBackListener() {
            @Override
            public void preloadItemInfo(PreLoaderItemCallBackInfo info) {
                // Holding the shared lock serializes counter updates with the taskCount increment
                // in preload.
                synchronized (getLock()) {
                    if (info == null) {
                        return;
                    }
                    // The key both picks the branch and is passed to the callback as its int
                    // argument; keys other than 2, 3 and 5 are only logged.
                    int prgress = info.getKey();
                    VideoLog.log(StringDecoder.decode(new byte[]{}, 89), StringDecoder.decode(new byte[]{}, 146), prgress, TextDecoder.decode(new byte[]{}, 71), task.getCacheKey());
                    if (prgress == 2) {
                        if (callback != null) {
                            callback.onPreloadSuccess(task, info.getKey());
                        }
                        successCount++;
                    } else if (prgress == 3) {
                        if (callback != null) {
                            callback.onPreloadError(task, info.getKey(), StringDecoder.decode(new byte[]{}, 147));
                        }
                        errorCount++;
                    } else if (prgress == 5) {
                        if (callback != null) {
                            callback.onPreloadFinish(task, info.getKey());
                        }
                        finishCount++;
                    }
                    // Logs taskCount next to the sum of the three outcome counters.
                    VideoLog.log(StringDecoder.decode(new byte[]{}, 143), StringDecoder.decode(new byte[]{}, 34), taskCount, StringDecoder.decode(new byte[]{}, 41), successCount + errorCount + finishCount, StringDecoder.decode(new byte[]{}, 44), successCount, StringDecoder.decode(new byte[]{}, 147), errorCount, TextDecoder.decode(new byte[]{}, 187), finishCount);
                }
            }
        });
        VideoLog.log(StringDecoder.decode(new byte[]{}, 220), StringDecoder.decode(new byte[]{}, 94), task.getCacheKey(), TextDecoder.decode(new byte[]{}, 160), task.getUrl(), StringDecoder.decode(new byte[]{}, 145), task.isAutoPreload(), StringDecoder.decode(new byte[]{}, 170), task.getPreloadSize(), StringDecoder.decode(new byte[]{}, 76), task.getCachePath());
        // Counted before addTask, so a listener call arriving right after submission already sees
        // this task in taskCount.
        synchronized (lock) {
            taskCount++;
        }
        TTVideoEngine.addTask(preloaderVideoModel);
        VideoLog.log(StringDecoder.decode(new byte[]{}, 193), TextDecoder.decode(new byte[]{}, 35), task.getCacheKey());
    }

}
