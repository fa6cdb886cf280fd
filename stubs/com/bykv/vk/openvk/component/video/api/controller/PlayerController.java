// Stand-in for the bundled ad SDK interface com.bykv.vk.openvk.component.video.api.controller.PlayerController, which this repository lacks:
// what a video player's controller answers about and sets on its playback (the members its implementers override and call).
package com.bykv.vk.openvk.component.video.api.controller;

public interface PlayerController extends VideoControlListener {
    void setMuted(boolean muted);
    void setSoundOn(boolean soundOn);
    boolean isVideoComplete();
    boolean isMuted();
    long getCurrentPosition();
    long getDuration();
    long getPlayedPosition();
    boolean isPrepared();
    boolean isFullScreen();
    boolean isBuffering();
    boolean isPlaying();
    boolean isClicked();
    boolean isLooping();
    long getLastProgress();
    com.bykv.vk.openvk.component.video.api.AnimationConfig getPlayer();
    void setProgressPosition(long position);
    void setPlayedPosition(long position);
    void setSeekPosition(long position);
    void setVideoComplete(boolean complete);
    ViewController getViewController();
    // what its owners ask of the controller: play, pause, seek, close, and the callbacks and extras they hand it
    boolean playVideo(com.bykv.vk.openvk.component.video.api.model.DownloadTask2 request);
    void setVideoModel(com.bykv.vk.openvk.component.video.api.model.DownloadTask2 request);
    void play();
    void pause();
    void pause(java.util.Map<String, Object> params);
    void pausePlayer();
    void playFrom(long position);
    void restart();
    void restartFromBeginning();
    void release();
    void stopAndRelease();
    void close(boolean byUser, int reason);
    boolean isRenderStarted();
    boolean isLiveStream();
    boolean isFloating();
    boolean hasCompletedOnce();
    boolean isBelowPlayLimit();
    int getProgressPercent();
    int getBufferCount();
    java.util.Map<String, Object> getExtraParams();
    void setExtraParams(java.util.Map<String, Object> params);
    void reportPlayEnd(int reason);
    void onVisibilityChanged(boolean visible);
    void onNetworkAction(com.bytedance.sdk.openadsdk.core.widget.RewardIconPresenter.Action action, String url);
    void setFullscreenCallback(com.bykv.vk.openvk.component.video.api.controller.callback.FullscreenCallback callback);
    void setProgressCallback(com.bykv.vk.openvk.component.video.api.controller.callback.ProgressCallback callback);
    void setControllerCallback(com.bykv.vk.openvk.component.video.api.controller.callback.ControllerCallback callback);
}
