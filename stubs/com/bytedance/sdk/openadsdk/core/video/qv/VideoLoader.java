// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.video.qv.VideoLoader, which this repository holds only in its
// obfuscated form s (same package): the members its callers use hand over to s, the callers' listeners told as s tells its preload callback.
package com.bytedance.sdk.openadsdk.core.video.qv;

import com.bykv.vk.openvk.component.video.api.model.DownloadTask2;
import com.bykv.vk.openvk.component.video.api.preload.IVideoPreloader;

public class VideoLoader {
    public static Object playVideo(DownloadTask2 p0, final com.bykv.vk.openvk.component.video.api.callback.VideoCacheListener p1) {
        s.vf(p0, p1 == null ? null : new IVideoPreloader.PreloadCallback() {
            @Override public void onPreloadSuccess(DownloadTask2 task, int code) { p1.onComplete(task, code); }
            @Override public void onPreloadError(DownloadTask2 task, int code, String message) { p1.onError(task, code, message); }
            @Override public void onPreloadFinish(DownloadTask2 task, int code) { p1.onComplete(task, code); }
        });
        return null;
    }
    public static void playVideo(com.bykv.vk.openvk.component.video.api.task.DownloadTask2 p0, com.bykv.vk.openvk.component.video.api.player.listener.PlayCallback p1) { }
    public static void reportPlayProgress(com.bykv.vk.openvk.component.video.api.download.DownloadTask2 p0, Object p1, long p2) { }
    public static com.bytedance.sdk.openadsdk.core.settings.AdModel getAdModel(DownloadTask2 p0) { return s.vf(p0); }
    public static void reportPlayProgress(DownloadTask2 p0, Object p1, long p2) {
        if (p1 instanceof com.bytedance.sdk.openadsdk.core.settings.AdModel) s.vf(p0, (com.bytedance.sdk.openadsdk.core.settings.AdModel) p1, p2);
    }
    public static void playVideo(DownloadTask2 p0, final com.bykv.vk.openvk.component.video.api.play.PlayCallback p1) {
        s.vf(p0, p1 == null ? null : new IVideoPreloader.PreloadCallback() {
            @Override public void onPreloadSuccess(DownloadTask2 task, int code) { p1.onPrepared(task, code); }
            @Override public void onPreloadError(DownloadTask2 task, int code, String message) { p1.onError(task, code, message); }
            @Override public void onPreloadFinish(DownloadTask2 task, int code) { p1.onPrepared(task, code); }
        });
    }
    // The player-listener form carries no member to tell: the preload runs with no listener.
    public static void playVideo(DownloadTask2 p0, com.bykv.vk.openvk.component.video.api.player.listener.PlayCallback p1) {
        s.vf(p0, (IVideoPreloader.PreloadCallback) null);
    }
}
