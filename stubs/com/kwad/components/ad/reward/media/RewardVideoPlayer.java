// Stand-in for the SDK class com.kwad.components.ad.reward.media.RewardVideoPlayer, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.reward.media;

public class RewardVideoPlayer {
    public RewardVideoPlayer() {
    }
    public boolean isCompleted() { return false; }
    public boolean isIdle() { return false; }
    public boolean isPaused() { return false; }
    public void pause() { }
    public void release() { }
    public void restart() { }
    public void resume() { }
    public void skipToEnd() { }
    public void start() { }
}
