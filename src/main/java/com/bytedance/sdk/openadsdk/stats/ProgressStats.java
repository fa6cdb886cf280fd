/*
 * Records a playback progress event (scene, start time, progress in milliseconds and end time). As
 * a BaseVideoStats, it also appends the attached player's details to the same JSON object.
 */
package com.bytedance.sdk.openadsdk.stats;

import app.codec.text.strings.util.StringDecoder;

import com.bytedance.sdk.component.utils.ErrorLogger;
import com.strings.runtime.codec.StringResolver;

import org.json.JSONObject;

public class ProgressStats extends BaseVideoStats {

    private String scene;
    private long startTime;
    private long progressMs;
    private long endTime;

    /**
     * The four own fields are put first, and a null scene leaves no scene key because org.json's
     * put removes a mapping given null. fillPlayerInfo runs last and is skipped if an earlier put
     * throws.
     */
    @Override
    public void fillJson(JSONObject obj) {

        if (obj == null) {
            return;
        }

        try {
            obj.put(StringResolver.decode(new byte[]{}, 236), scene);
            obj.put(StringResolver.decode(new byte[]{}, 168), startTime);
            obj.put(StringDecoder.decode(new byte[]{}, 82), progressMs);
            obj.put(StringResolver.decode(new byte[]{}, 209), endTime);
            fillPlayerInfo(obj);
        } catch (Throwable t) {
            ErrorLogger.log(t);
        }

    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setProgressMs(long progressMs) {
        this.progressMs = progressMs;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
