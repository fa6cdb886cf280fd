// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.analytics.model.PlayStats, which this repository lacks: a plain class with only the members its callers use.
// Its Builder fills the playback figures that the video reporter reads (VideoSession.PlaybackInfo): the position is the end time,
// the duration the total time, the time not spent playing the start time, the state the status.
package com.bytedance.sdk.openadsdk.analytics.model;

import com.bytedance.sdk.openadsdk.stats.VideoSession;

public class PlayStats {
    public static class Builder extends VideoSession.PlaybackInfo {
        private int mode;
        private boolean finished;

        public Builder setPosition(long position) { endTime = position; return this; }
        public Builder setDuration(long duration) { totalTime = duration; return this; }
        public Builder setPlayedTime(long playedTime) { startTime = playedTime; return this; }
        public Builder setIndex(int index) { this.index = index; return this; }
        public Builder setCount(int count) { this.count = count; return this; }
        public Builder setState(int state) { status = state; return this; }
        public Builder setStarted(boolean started) { firstFrame = started; return this; }
        public Builder setMode(int mode) { this.mode = mode; return this; }
        public Builder setFinished(boolean finished) { this.finished = finished; return this; }
    }
}
