// Stand-in for the SDK type com.kwad.sdk.core.video.videoview.VideoPlayView, which this repository lacks: an ad's video view. No video is decoded here: the view keeps the player's state (idle, playing, paused, completed) as it is started, paused and restarted.
package com.kwad.sdk.core.video.videoview;

import android.content.Context;
import android.widget.FrameLayout;

public class VideoPlayView extends FrameLayout {
    private static final int IDLE = 0;
    private static final int PLAYING = 1;
    private static final int PAUSED = 2;
    private static final int COMPLETED = 3;
    private int state = IDLE;

    public VideoPlayView(Context context) {
        super(context);
    }

    public void start() {
        state = PLAYING;
    }

    public void restart() {
        state = PLAYING;
    }

    public void pause() {
        if (state == PLAYING) {
            state = PAUSED;
        }
    }

    public void complete() {
        state = COMPLETED;
    }

    public void release() {
        state = IDLE;
    }

    public boolean isIdle() {
        return state == IDLE;
    }

    public boolean isPaused() {
        return state == PAUSED;
    }

    public boolean isCompleted() {
        return state == COMPLETED;
    }
}
