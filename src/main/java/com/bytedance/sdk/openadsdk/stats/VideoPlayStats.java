/*
 * Gathers a video's play figures (total play time, play start time, play and pause counts,
 * duration, last position and error count) through setters, and copies them into a report JSON
 * object in fillJson.
 */
package com.bytedance.sdk.openadsdk.stats;

import app.codec.text.strings.util.StringDecoder;

import com.bytedance.sdk.component.utils.ErrorLogger;
import com.strings.runtime.codec.StringResolver;

import org.json.JSONObject;

public class VideoPlayStats implements ReportEvent {
    private long totalPlayTime;
    private long playStartTime;
    private int playCount;
    private int pauseCount;
    private long duration;
    private long lastPosition;
    private int errorCount;
    // kept for the video reporter's play-end report; this version's JSON carries no key for them
    private long stallDuration;
    private long cachedSize;

    /**
     * Seven values go out in field order under decoded keys. A null obj is ignored, and a failing
     * put is logged, leaving earlier keys in place and later ones missing.
     */
    @Override
    public void fillJson(JSONObject obj) {
        if (obj == null) {
            return;
        }
        try {
            obj.put(StringDecoder.decode(new byte[]{}, 41), totalPlayTime);
            obj.put(StringResolver.decode(new byte[]{}, 155), playStartTime);
            obj.put(StringDecoder.decode(new byte[]{}, 138), playCount);
            obj.put(StringResolver.decode(new byte[]{}, 235), pauseCount);
            obj.put(StringDecoder.decode(new byte[]{}, 136), duration);
            obj.put(StringDecoder.decode(new byte[]{}, 92), lastPosition);
            obj.put(StringResolver.decode(new byte[]{}, 8), errorCount);
        } catch (Throwable t) {
            ErrorLogger.log(t);
        }
    }

    /**
     * Setters store values as given, with no range checks, so a negative or zero time reaches the
     * report unchanged.
     */
    public void setTotalPlayTime(long l) {
        this.totalPlayTime = l;
    }

    public void setPlayStartTime(long d) {
        this.playStartTime = d;
    }

    public void setDuration(long d) {
        this.duration = d;
    }

    public void setLastPosition(long p) {
        this.lastPosition = p;
    }

    /**
     * Each count setter replaces the previous value rather than adding to it, so the caller must
     * do any accumulating, for example passing 3 after the third pause.
     */
    public void setPauseCount(int p) {
        this.pauseCount = p;
    }

    public void setPlayCount(int n) {
        this.playCount = n;
    }

    public void setErrorCount(int n) {
        this.errorCount = n;
    }

    public void setStallDuration(long stallDuration) {
        this.stallDuration = stallDuration;
    }

    public void setCachedSize(long cachedSize) {
        this.cachedSize = cachedSize;
    }
}
