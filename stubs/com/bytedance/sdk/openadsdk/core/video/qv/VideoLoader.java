// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.video.qv.VideoLoader, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.video.qv;

public class VideoLoader {
    public static Object playVideo(com.bykv.vk.openvk.component.video.api.model.DownloadTask2 p0, com.bykv.vk.openvk.component.video.api.callback.VideoCacheListener p1) { return null; }
    public static void playVideo(com.bykv.vk.openvk.component.video.api.task.DownloadTask2 p0, com.bykv.vk.openvk.component.video.api.player.listener.PlayCallback p1) { }
    public static void reportPlayProgress(com.bykv.vk.openvk.component.video.api.download.DownloadTask2 p0, Object p1, long p2) { }
    public static com.bytedance.sdk.openadsdk.core.settings.AdModel getAdModel(com.bykv.vk.openvk.component.video.api.model.DownloadTask2 p0) { return null; }
    public static void reportPlayProgress(com.bykv.vk.openvk.component.video.api.model.DownloadTask2 p0, Object p1, long p2) { }
    public static void playVideo(com.bykv.vk.openvk.component.video.api.model.DownloadTask2 p0, com.bykv.vk.openvk.component.video.api.play.PlayCallback p1) { }
    public static void playVideo(com.bykv.vk.openvk.component.video.api.model.DownloadTask2 p0, com.bykv.vk.openvk.component.video.api.player.listener.PlayCallback p1) { }
}
