// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.stats.VideoSession, which this repository lacks:
// one play session of a video (when it began, its id, cache state, video and ad), and the playback figures a report carries.
package com.bytedance.sdk.openadsdk.stats;

import com.bykv.vk.openvk.component.video.api.model.DownloadTask2;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;

import java.util.Map;
import org.json.JSONArray;

/**
 * Holds one play session's values, set only by the five-argument constructor, which keeps its last
 * argument only when it is an AdModel and stores null otherwise; the no-argument constructor
 * leaves every field at its default, and PlaybackInfo only reads protected fields through getters.
 */
public class VideoSession {
    private long createTime;
    private String sessionId;
    private int cacheStatus;
    private DownloadTask2 videoModel;
    private AdModel adModel;

    public DownloadTask2 getVideoModel() { return videoModel; }
    public AdModel getAdModel() { return adModel; }
    public int getCacheStatus() { return cacheStatus; }
    public long getCreateTime() { return createTime; }
    public String getSessionId() { return sessionId; }
    public VideoSession() { }
    public VideoSession(long p0, String p1, int p2, DownloadTask2 p3, Object p4) {
        createTime = p0;
        sessionId = p1;
        cacheStatus = p2;
        videoModel = p3;
        adModel = p4 instanceof AdModel ? (AdModel) p4 : null;
    }

    /** The playback figures of one report: times in ms, counts and flags. */
    public static class PlaybackInfo {
        protected long startTime;
        protected long endTime;
        protected long totalTime;
        protected int count;
        protected int index;
        protected int stallCount;
        protected long stallDuration;
        protected int bufferCount;
        protected int status;
        protected int errorCode;
        protected int retryCount;
        protected boolean autoPlay;
        protected boolean firstFrame;
        protected boolean preloaded;
        protected Map<String, Object> extras;
        protected JSONArray details;

        public long getStartTime() { return startTime; }
        public long getEndTime() { return endTime; }
        public long getTotalTime() { return totalTime; }
        public int getCount() { return count; }
        public int getIndex() { return index; }
        public int getStallCount() { return stallCount; }
        public long getStallDuration() { return stallDuration; }
        public int getBufferCount() { return bufferCount; }
        public int getStatus() { return status; }
        public int getErrorCode() { return errorCode; }
        public int getRetryCount() { return retryCount; }
        public boolean isAutoPlay() { return autoPlay; }
        public boolean hasFirstFrame() { return firstFrame; }
        public boolean isPreloaded() { return preloaded; }
        public Map<String, Object> getExtras() { return extras; }
        public JSONArray getDetails() { return details; }
    }
}
