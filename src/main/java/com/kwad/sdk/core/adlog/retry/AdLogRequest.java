/*
 * Mutable record of one queued ad log report: target URL, extra JSON, report data, creation time,
 * retry count, scene type and page tag, filled through chainable setters that each return this.
 */
package com.kwad.sdk.core.adlog.retry;

import app.runtime.codec.strings.table.StringDecoder;
import app.util3.AppUtils;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.adlog.track.AdLogData;
import com.support.text.codec.TextDecoder;

import org.json.JSONObject;

public final class AdLogRequest {
    /**
     * Epoch milliseconds from System.currentTimeMillis; takeForRetry subtracts this from the
     * current time to decide expiry.
     */
    public long createTime;
    public AdLogData reportParam;
    /**
     * Starts at 0 from create and is raised only by AdLogQueue.takeForRetry, which hands the
     * request out for another attempt.
     */
    public int retryCount;
    public String url;
    public int sceneType;
    public String pageTag;
    public JSONObject extraData;

    public static AdLogRequest create() {
        return new AdLogRequest();
    }

    public final AdLogRequest setCreateTime(long time) {
        createTime = time;
        return this;
    }

    public final AdLogRequest setReportParam(AdLogData data) {
        reportParam = data;
        return this;
    }

    public final AdLogRequest setSceneType(int i) {
        sceneType = i;
        return this;
    }

    public final AdLogRequest setUrl(String v) {
        url = v;
        return this;
    }

    public final AdLogRequest setPageTag(String tag) {
        pageTag = tag;
        return this;
    }

    public final AdLogRequest setExtraData(JSONObject json) {
        extraData = json;
        return this;
    }

    @NonNull
    @Override
    public final String toString() {
        // Reads reportParam.type directly, so reportParam must be set before the request is
        // logged, or this throws NullPointerException.
        StringBuilder sb = new StringBuilder(TextDecoder.decode(new byte[]{}, 137));
        sb.append(reportParam.type);
        sb.append(StringDecoder.decode(new byte[]{}, 189));
        sb.append(retryCount);
        sb.append(TextDecoder.decode(new byte[]{}, 27));
        sb.append(sceneType);
        sb.append(TextDecoder.decode(new byte[]{}, 60));
        return AppUtils.appendStrCharBuild(sb, pageTag, '}');
    }
}
