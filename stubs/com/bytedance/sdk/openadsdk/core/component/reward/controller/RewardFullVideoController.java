// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.controller.RewardFullVideoController, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.controller;

public class RewardFullVideoController {
    public com.bytedance.sdk.openadsdk.core.video.playback.VideoController getVideoController() { return null; }
    public long getPlaybackPosition() { return 0L; }
    public long getDuration() { return 0L; }
    public boolean isControllerReady() { return false; }
    public int getCountdown() { return 0; }
    public boolean isPlayerRunning() { return false; }
    public void setProgressMillis(long p0) { }
    public void setEnabled(boolean p0) { }
    public int getProgress() { return 0; }
    public boolean isPlayerReady() { return isControllerReady(); }
}
