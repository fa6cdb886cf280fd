// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.callback.VideoCacheListener, which this repository lacks: a plain class with only the members its callers use.
package com.bykv.vk.openvk.component.video.api.callback;

public class VideoCacheListener {
    public void onComplete(com.bykv.vk.openvk.component.video.api.model.DownloadTask2 p0, int p1) { }
    public void onError(com.bykv.vk.openvk.component.video.api.model.DownloadTask2 p0, int p1, String p2) { }
}
