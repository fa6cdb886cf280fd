/*
 * Writes a start time, a count and an end time into a caller-supplied JSONObject under keys from
 * the decoders.
 */
package com.bytedance.sdk.openadsdk.stats;

import secure.strings.codec.impl.data.StringDecoder;

import com.bytedance.sdk.component.utils.LogUtils2;

import org.json.JSONObject;

public class TimeRangeEvent implements ReportEvent {

    /**
     * These fields are public and also have setters, so either direct assignment or the setters
     * decide what toJson writes.
     */
    public long startTime;
    public int count;
    public long endTime;

    @Override
    public void toJson(JSONObject json) {
        if (json == null) {
            return;
        }
        // All three puts share one try, so a failure is logged and the keys after it are dropped.
        try {
            json.put(com.shield.strings.codec.TextDecoder.decode(new byte[]{}, 241),
                    startTime);
            json.put(StringDecoder.decode(new byte[]{}, 111),
                    count);
            json.put(StringDecoder.decode(new byte[]{}, 238),
                    endTime);
        } catch (Throwable error) {
            LogUtils2.logThrowable(error);
        }
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
