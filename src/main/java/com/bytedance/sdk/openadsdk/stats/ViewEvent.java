/*
 * Reports a timed view attempt. End time, start time, status, retry count and type are written in
 * that order to a caller-supplied JSONObject, under keys from the decoders.
 */
package com.bytedance.sdk.openadsdk.stats;

import secure.strings.codec.impl.data.StringDecoder;

import com.bytedance.sdk.component.utils.LogUtils2;

import org.json.JSONObject;

public class ViewEvent implements ReportEvent {

    /**
     * type is private and reachable only through setType, while the other four fields are public
     * and can also be assigned directly.
     */
    private int type;
    public int status;
    public int retryCount;
    public long startTime;
    public long endTime;

    public ViewEvent() {
        retryCount = 0;
    }

    @Override
    public void toJson(JSONObject json) {
        if (json == null) {
            return;
        }
        // One try wraps the five puts. The first failure is logged, and every later key is
        // missing; type, being written last, is lost on any failure.
        try {
            json.put(
                    com.shield.strings.codec.TextDecoder.decode(new byte[]{}, 213),
                    endTime);
            json.put(
                    StringDecoder.decode(new byte[]{}, 226),
                    startTime);
            json.put(
                    com.shield.strings.codec.TextDecoder.decode(new byte[]{}, 30),
                    status);
            json.put(
                    com.shield.strings.codec.TextDecoder.decode(new byte[]{}, 204),
                    retryCount);
            json.put(
                    com.shield.strings.codec.TextDecoder.decode(new byte[]{}, 191),
                    type);
        } catch (Throwable error) {
            LogUtils2.logThrowable(error);
        }
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
