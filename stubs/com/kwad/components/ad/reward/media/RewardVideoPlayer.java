// Stand-in for the SDK class com.kwad.components.ad.reward.media.RewardVideoPlayer, which this repository lacks: the reward page's
// video player. The SDK's player engine isn't rebuilt: this one keeps its progress listeners and play state only.
package com.kwad.components.ad.reward.media;

import com.kwad.components.core.video.MediaPlayProgressListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RewardVideoPlayer {
    private final List<MediaPlayProgressListener> listeners = new CopyOnWriteArrayList<>();
    private boolean playing;
    private long playDuration;

    public void addVideoProgressListener(MediaPlayProgressListener listener) {
        listeners.add(listener);
    }

    public void removeVideoProgressListener(MediaPlayProgressListener listener) {
        listeners.remove(listener);
    }

    public long getPlayDuration() {
        return playDuration;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        playing = true;
    }

    public void skipToEnd() {
        playing = false;
    }

    public void release() {
        playing = false;
        listeners.clear();
    }
}
