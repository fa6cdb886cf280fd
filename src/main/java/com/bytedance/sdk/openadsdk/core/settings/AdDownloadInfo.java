/*
 * Holds one download record read from a JSON object and writes it back out as JSON in two forms.
 * fromJson fills every field from keys produced by string-decoder calls. toJson writes a ten-field
 * subset, and toFullJson writes all eighteen fields. checkDownloadable decides eligibility from
 * enabled, fileSize and status. No setters exist, so inside this class the fields are assigned
 * only in fromJson. Only type, status and payload have getters; the other fields are reached only
 * through the JSON forms.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import app.codec.internal.text.strings.StringDecoder;

import com.bytedance.sdk.component.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AdDownloadInfo {
    /**
     * An instance made with the implicit constructor rather than fromJson keeps Java defaults: 0
     * for numbers, false for enabled and null for every string.
     */
    private long adId;
    private String name;
    private String title;
    private long timestamp;
    private boolean enabled;
    private int status;
    private int type;
    private long creativeId;
    private String url;
    private long endTime;
    private long fileSize;
    private int retryCount;
    private long startTime;
    private String groupName;
    private String desc;
    private String label;
    private String extra;
    private String payload;

    /**
     * A null object gives null, so callers must check the result. Each opt call falls back to a
     * default when its key is missing or its value cannot be converted. That default is 0 for the
     * long and int fields, false for enabled and an empty string for the text fields. An absent
     * key therefore cannot be told apart from an explicit zero or empty value.
     */
    public static AdDownloadInfo fromJson(JSONObject object) {
        if (object == null) {
            return null;
        }

        AdDownloadInfo info = new AdDownloadInfo();
        info.adId = object.optLong(com.alvotec.text.runtime.StringDecoder.decode(new byte[]{}, 218));
        info.name = object.optString(StringDecoder.decode(new byte[]{}, 34));
        info.title = object.optString(StringDecoder.decode(new byte[]{}, 69));
        info.timestamp = object.optLong(StringDecoder.decode(new byte[]{}, 39));
        info.enabled = object.optBoolean(com.alvotec.text.runtime.StringDecoder.decode(new byte[]{}, 56));
        info.status = object.optInt(StringDecoder.decode(new byte[]{}, 220));
        info.type = object.optInt(com.alvotec.text.runtime.StringDecoder.decode(new byte[]{}, 36));
        info.creativeId = object.optLong(StringDecoder.decode(new byte[]{}, 229));
        info.url = object.optString(StringDecoder.decode(new byte[]{}, 112));
        info.endTime = object.optLong(StringDecoder.decode(new byte[]{}, 55));
        info.fileSize = object.optLong(com.alvotec.text.runtime.StringDecoder.decode(new byte[]{}, 220));
        info.retryCount = object.optInt(com.alvotec.text.runtime.StringDecoder.decode(new byte[]{}, 240));
        info.startTime = object.optLong(StringDecoder.decode(new byte[]{}, 218));
        info.groupName = object.optString(StringDecoder.decode(new byte[]{}, 161));
        info.desc = object.optString(StringDecoder.decode(new byte[]{}, 37));
        info.label = object.optString(StringDecoder.decode(new byte[]{}, 29));
        info.extra = object.optString(com.alvotec.text.runtime.StringDecoder.decode(new byte[]{}, 33));
        info.payload = object.optString(com.alvotec.text.runtime.StringDecoder.decode(new byte[]{}, 228));
        return info;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getPayload() {
        return payload;
    }

    /**
     * Writes only adId, name, title, timestamp, type, url, endTime, fileSize, creativeId and
     * extra. The fields enabled, status, retryCount, startTime, groupName, desc, label and payload
     * are left out, so this form does not hold what checkDownloadable or getPayload rely on.
     */
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, 29), adId);
            object.put(StringDecoder.decode(new byte[]{}, 85), name);
            object.put(StringDecoder.decode(new byte[]{}, 134), title);
            object.put(com.alvotec.text.runtime.StringDecoder.decode(new byte[]{}, 80), timestamp);
            object.put(com.alvotec.text.runtime.StringDecoder.decode(new byte[]{}, 53), type);
            object.put(com.alvotec.text.runtime.StringDecoder.decode(new byte[]{}, 67), url);
            object.put(com.alvotec.text.runtime.StringDecoder.decode(new byte[]{}, 221), endTime);
            object.put(com.alvotec.text.runtime.StringDecoder.decode(new byte[]{}, 95), fileSize);
            object.put(StringDecoder.decode(new byte[]{}, 224), creativeId);
            object.put(com.alvotec.text.runtime.StringDecoder.decode(new byte[]{}, 146), extra);
        } catch (JSONException e) {
            LogUtils.logThrowable(e);
        }
        return object;
    }

    /**
     * Covers every field, so use this form instead of toJson when status, enabled or payload must
     * be kept.
     */
    public JSONObject toFullJson() {
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, 185), adId);
            object.put(StringDecoder.decode(new byte[]{}, 126), name);
            object.put(com.alvotec.text.runtime.StringDecoder.decode(new byte[]{}, 134), title);
            object.put(com.alvotec.text.runtime.StringDecoder.decode(new byte[]{}, 96), timestamp);
            object.put(StringDecoder.decode(new byte[]{}, 135), enabled);
            object.put(com.alvotec.text.runtime.StringDecoder.decode(new byte[]{}, 117), status);
            object.put(com.alvotec.text.runtime.StringDecoder.decode(new byte[]{}, 135), type);
            object.put(com.alvotec.text.runtime.StringDecoder.decode(new byte[]{}, 117), creativeId);
            object.put(StringDecoder.decode(new byte[]{}, 124), url);
            object.put(StringDecoder.decode(new byte[]{}, 56), endTime);
            object.put(com.alvotec.text.runtime.StringDecoder.decode(new byte[]{}, 192), fileSize);
            object.put(StringDecoder.decode(new byte[]{}, 66), retryCount);
            object.put(com.alvotec.text.runtime.StringDecoder.decode(new byte[]{}, 8), startTime);
            object.put(com.alvotec.text.runtime.StringDecoder.decode(new byte[]{}, 15), groupName);
            object.put(StringDecoder.decode(new byte[]{}, 92), desc);
            object.put(StringDecoder.decode(new byte[]{}, 234), label);
            object.put(StringDecoder.decode(new byte[]{}, 3), extra);
            object.put(StringDecoder.decode(new byte[]{}, 117), payload);
        } catch (JSONException e) {
            // As in toJson, a failure is logged and the partly filled object is returned.
            LogUtils.logThrowable(e);
        }
        return object;
    }

    /**
     * 检查是否可以下载：需已启用且 fileSize 大于 0；
     * 传 true 时状态 0 或 5 均可，传 false 时只接受状态 5
     */
    public boolean checkDownloadable(boolean param) {
        // Both modes need this to hold, so a disabled record, or one whose fileSize is 0 or below,
        // is never downloadable. Example: enabled true, fileSize 1024 and status 0 give true when
        // param is true and false when param is false. With fileSize 0, both modes give false.
        boolean downloadParams = enabled && fileSize > 0;
        if (param) {
            return downloadParams && (status == 0 || status == 5);
        } else {
            return downloadParams && (status == 5);
        }
    }

}
