// Stand-in for the bundled ad SDK interface com.bykv.vk.openvk.component.video.api.controller.PlayerController, which the first commit lacks:
// what a video player's controller answers about and sets on its playback (the members its implementers override and call).
package com.bykv.vk.openvk.component.video.api.controller;

public interface PlayerController {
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
}
