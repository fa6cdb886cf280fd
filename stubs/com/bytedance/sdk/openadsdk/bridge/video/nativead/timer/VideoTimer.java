// Stand-in for the bundled ad SDK interface com.bytedance.sdk.openadsdk.bridge.video.nativead.timer.VideoTimer, which this repository lacks:
// what a host's own video player calls back while it plays a native video ad, so that the ad reports its play events.
package com.bytedance.sdk.openadsdk.bridge.video.nativead.timer;

public interface VideoTimer {
    void onTick();
    void onFinish();
    void onStart();
    String getVideoUrl();
    void onPause(long position);
    void onStop(long position);
    void onSkip(long position);
    void onError(int errorCode, int extraCode);
    void onProgress(long position, int conversionTime, int time);
}
