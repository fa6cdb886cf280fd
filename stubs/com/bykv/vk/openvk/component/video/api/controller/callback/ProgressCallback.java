// Stand-in for the bundled ad SDK interface com.bykv.vk.openvk.component.video.api.controller.callback.ProgressCallback, which this repository lacks:
// a video's progress, end, error and load timeout as its controller reports them.
package com.bykv.vk.openvk.component.video.api.controller.callback;

public interface ProgressCallback {
    void onProgress(long position, long duration);
    void onComplete(long elapsedMillis, int percent);
    void onError(long elapsedMillis, int percent);
    void onTimeout();
}
