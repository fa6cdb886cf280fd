/*
 * Records one playback or load attempt as flat JSON. The setters collect timings, outcome, error
 * code, retry count, index, network type, URL and a details array. toJson writes all eleven fields
 * into a caller-supplied object under keys from StringDecoder.decode or TextDecoder.decode. Unlike
 * the BaseVideoStats events, it does not call fillPlayerInfo.
 */
package com.bytedance.sdk.openadsdk.stats;

import secure.strings.codec.impl.data.StringDecoder;

import com.bytedance.sdk.component.utils.LogUtils2;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlaybackEvent implements ReportEvent {

    private long startTime;
    private long timestamp;
    private long costTime;
    private long totalTime;
    /**
     * Fields keep their defaults (zero, false or null) until set, and toJson writes them whether
     * or not a setter ran.
     */
    private boolean success;
    private int errorCode;
    private int retryCount;
    private int index;
    private int networkType;
    private String url;
    /**
     * setDetails keeps the caller's array itself rather than a copy.
     */
    private JSONArray details;

    @Override
    public void toJson(JSONObject json) {
        if (json == null) {
            return;
        }
        // Keys go in a fixed order inside one try. If any put fails, the error is logged and the
        // keys after it are missing, so a partial object can result.
        try {
            json.put(com.shield.strings.codec.TextDecoder.decode(new byte[]{}, 181)
                    , startTime);
            json.put(com.shield.strings.codec.TextDecoder.decode(new byte[]{}, 119)
                    , timestamp);
            json.put(StringDecoder.decode(new byte[]{}, 240),
                    errorCode);
            json.put(StringDecoder.decode(new byte[]{}, 61),
                    retryCount);
            // A null url or details leaves that key out, because org.json removes a key that is
            // put with null.
            json.put(com.shield.strings.codec.TextDecoder.decode(new byte[]{}, 43),
                    url);
            json.put(StringDecoder.decode(new byte[]{}, 69),
                    details);
            json.put(StringDecoder.decode(new byte[]{}, 94),
                    networkType);
            json.put(StringDecoder.decode(new byte[]{}, 1),
                    costTime);
            json.put(StringDecoder.decode(new byte[]{}, 111),
                    totalTime);
            json.put(StringDecoder.decode(new byte[]{}, 158),
                    index);
            // success is written last, so its absence shows that an earlier put failed.
            json.put(StringDecoder.decode(new byte[]{}, 161),
                    success);
        } catch (Throwable error) {
            LogUtils2.logThrowable(error);
        }
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setDetails(JSONArray details) {
        this.details = details;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
