// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.analytics.stats.ReportParams, which this repository lacks: a plain class with only the members its callers use.
// Its Builder fills the same playback figures as VideoEventParams.Builder (the video reporter's PlaybackInfo): the progress is the
// played duration, the total played the total time, the watched time the current position, the status the info's status.
package com.bytedance.sdk.openadsdk.analytics.stats;

import com.bytedance.sdk.openadsdk.analytics.event.VideoEventParams;

public class ReportParams {
    public static class Builder extends VideoEventParams.Builder {
        private int scene;
        private int playerState;
        private int muteState;

        public Builder setProgress(long progress) { setPlayedDuration(progress); return this; }
        public Builder setTotalPlayed(long total) { setTotalDuration(total); return this; }
        public Builder setWatchedMillis(long watched) { setCurrentPosition(watched); return this; }
        public Builder setStatus(int status) { this.status = status; return this; }
        public Builder setScene(int scene) { this.scene = scene; return this; }
        public Builder setPlayerState(int playerState) { this.playerState = playerState; return this; }
        public Builder setMuteState(int muteState) { this.muteState = muteState; return this; }
    }
}
