// Stands in for the ad SDK's preloader of its second video cache engine (com.bykv.vk.openvk.component.video.vf.vf.s.vf), which this
// repository does not hold. It fetches nothing: it answers from what that engine's cache already holds.
package com.bykv.vk.openvk.component.video.vf.vf.s;

import android.content.Context;

import com.bykv.vk.openvk.component.video.api.model.DownloadTask2;
import com.bykv.vk.openvk.component.video.api.preload.IVideoPreloader;
import com.bytedance.sdk.openadsdk.playback.MediaCacheManager;

public class vf implements IVideoPreloader {
    @Override
    public void preload(Context context, DownloadTask2 task, PreloadCallback callback) {
        boolean cached = MediaCacheManager.getEngine(task.getEngineType()).isCached(task);
        task.setCacheState(cached ? 1 : 0);
        if (callback == null) {
            return;
        }
        if (cached) {
            callback.onPreloadSuccess(task, 0);
        } else {
            callback.onPreloadError(task, -1, null);
        }
    }
}
