// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.analytics.event.VideoEventParams, which this repository lacks:
// its Builder fills the playback figures that the video reporter reads (VideoSession.PlaybackInfo): the current position is the end time,
// the total duration the total time, the played duration the start time, the code and sub-code the error code and retry count.
package com.bytedance.sdk.openadsdk.analytics.event;

import com.bytedance.sdk.openadsdk.stats.VideoSession;

import java.util.Map;
import org.json.JSONArray;

public class VideoEventParams {
    public static class Builder extends VideoSession.PlaybackInfo {
        private boolean soundChanged;
        private boolean soundOn;

        public Builder setCurrentPosition(long position) { endTime = position; return this; }
        public Builder setTotalDuration(long duration) { totalTime = duration; return this; }
        public Builder setPlayedDuration(long played) { startTime = played; return this; }
        public Builder setExtras(Map<String, Object> map) { extras = map; return this; }
        public Builder setCode(int code) { errorCode = code; return this; }
        public Builder setSubCode(int subCode) { retryCount = subCode; return this; }
        public Builder setEventDetails(JSONArray array) { details = array; return this; }
        public Builder setLastProgress(long progress) { index = (int) progress; return this; }
        public Builder setSoundChanged(boolean changed) { soundChanged = changed; return this; }
        public Builder setSoundOn(boolean on) { soundOn = on; return this; }
    }
}
