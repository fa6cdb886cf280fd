/*
 * Pairs a start time and an end time set by callers, and writes both into a report JSON object
 * when fillJson is called.
 */
package com.bytedance.sdk.openadsdk.stats;

import com.strings.runtime.codec.StringResolver;

import com.bytedance.sdk.component.utils.ErrorLogger;

import org.json.JSONObject;

public class TimestampStats implements ReportEvent {
    private long startTime;
    private long endTime;

    @Override
    public void fillJson(JSONObject obj) {
        if (obj == null) {
            return;
        }
        try {
            obj.put(StringResolver.decode(new byte[]{}, 187), startTime);
            obj.put(StringResolver.decode(new byte[]{}, 10), endTime);
        } catch (Throwable t) {
            ErrorLogger.log(t);
        }
    }

    /**
     * The value given here becomes endTime, and nothing ties it to startTime or checks their
     * order.
     */
    public void setEndTime(long playStartTime) {
        this.endTime = playStartTime;
    }

    public void setStartTime(long time) {
        this.startTime = time;
    }
}
