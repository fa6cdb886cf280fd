// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.play.PlayCallback, which this repository lacks: a plain class with only the members its callers use.
package com.bykv.vk.openvk.component.video.api.play;

public class PlayCallback {
    public void onPrepared(com.bykv.vk.openvk.component.video.api.download.DownloadTask2 p0, int p1) { }
    public void onError(com.bykv.vk.openvk.component.video.api.download.DownloadTask2 p0, int p1, String p2) { }
    public void onPrepared(com.bykv.vk.openvk.component.video.api.model.DownloadTask2 p0, int p1) { }
    public void onError(com.bykv.vk.openvk.component.video.api.model.DownloadTask2 p0, int p1, String p2) { }
}
