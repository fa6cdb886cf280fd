/*
 * Holds buffering figures (start time, buffer time, buffer count) set by callers and writes them
 * under three decoded keys into a report JSON object when fillJson is called.
 */
package com.bytedance.sdk.openadsdk.stats;

import app.codec.text.strings.util.StringDecoder;

import com.bytedance.sdk.component.utils.ErrorLogger;
import com.strings.runtime.codec.StringResolver;

import org.json.JSONObject;

public class BufferStats implements ReportEvent {
    private long startTime;

    private long bufferTime;
    private int bufferCount = 0;

    /**
     * A null target is ignored, and a failing put is logged rather than thrown, so keys written
     * before the failure stay in obj.
     */
    @Override
    public void fillJson(JSONObject obj) {
        if (obj == null) {
            return;
        }
        try {
            obj.put(StringDecoder.decode(new byte[]{}, 97), startTime);
            obj.put(StringResolver.decode(new byte[]{}, 124), bufferTime);
            obj.put(StringResolver.decode(new byte[]{}, 26), bufferCount);
        } catch (Throwable t) {
            ErrorLogger.log(t);
        }
    }

    public void setBufferTime(long time) {
        this.bufferTime = time;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setBufferCount(int bufferCount) {
        this.bufferCount = bufferCount;
    }
}
