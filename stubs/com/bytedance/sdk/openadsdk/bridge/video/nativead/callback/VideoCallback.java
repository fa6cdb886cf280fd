// Stand-in for the bundled ad SDK interface com.bytedance.sdk.openadsdk.bridge.video.nativead.callback.VideoCallback, which this repository lacks:
// the host's listener of a native video ad's play state.
package com.bytedance.sdk.openadsdk.bridge.video.nativead.callback;

public interface VideoCallback {
    void onPause(Object ad);
    void onResume(Object ad);
    void onVideoError(int errorCode, int extraCode);
    void onProgressUpdate(long current, long total);
    void onVideoPause(Object ad);
    void onVideoContinue(Object ad);
    void onVideoPlayStart(Object ad);
}
