// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.video.playback.VideoController, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.video.playback;

import android.app.Activity;
import android.content.Context;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.CountdownRewardLayout;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.RewardLayoutBase;
import java.util.Map;

public class VideoController {
    public Activity activity;
    public CountdownRewardLayout layout;
    public Object playerState;
    public Object videoController;
    public Map<String, Object> getExtraParams() { return null; }
    public int getPlayState() { return 0; }
    public long getPlayedPosition() { return 0L; }
    public long getProgressMillis() { return 0L; }
    public boolean isEndCardFlow() { return false; }
    public boolean isPaused() { return false; }
    public boolean isPlaying() { return false; }
    public boolean isReady() { return false; }
    public boolean isVideoComplete() { return false; }
    public void notifyFadeFinished() { }
    public void onError() { }
    public void onPlayStart() { }
    public void onProgress(long p0, long p1) { }
    public void onStopCountdown() { }
    public void onVideoEnd() { }
    public void onVideoReset() { }
    public void resetState() { }
    public boolean shouldResetPlayback() { return false; }
}
