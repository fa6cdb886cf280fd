/*
 * Collects a start time, an elapsed duration, a count and a level from callers, and serialises
 * them into a report JSON object under four decoded keys.
 */
package com.bytedance.sdk.openadsdk.stats;

import app.codec.text.strings.util.StringDecoder;

import com.bytedance.sdk.component.utils.ErrorLogger;
import com.strings.runtime.codec.StringResolver;

import org.json.JSONObject;

public class TimeStats implements ReportEvent {
    private long startTime;
    private long elapsed;
    private int count;
    private int level;

    /**
     * Keys are written in field order, and an exception from one put stops the rest and is logged,
     * so obj can hold a partial record.
     */
    @Override
    public void fillJson(JSONObject obj) {
        if (obj == null) {
            return;
        }
        try {
            obj.put(StringDecoder.decode(new byte[]{}, 132), startTime);

            obj.put(StringDecoder.decode(new byte[]{}, 91), elapsed);

            obj.put(StringResolver.decode(new byte[]{}, 90), count);

            obj.put(StringDecoder.decode(new byte[]{}, 250), level);

        } catch (Throwable t) {
            ErrorLogger.log(t);
        }
    }

    public void setElapsed(long elapsed) {
        this.elapsed = elapsed;
    }

    public void setStartTime(long l) {
        this.startTime = l;
    }

    public void setCount(int i) {
        this.count = i;
    }

    public void setLevel(int l) {
        this.level = l;
    }
}
