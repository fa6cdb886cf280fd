/*
 * Serializes an error report into a caller-supplied JSONObject. The setters fill six fields, and
 * toJson writes each under a key from StringDecoder.decode or TextDecoder.decode, then appends the
 * inherited player info through fillPlayerInfo. No field is checked, so unset numbers go out as
 * zero.
 */
package com.bytedance.sdk.openadsdk.stats;

import secure.strings.codec.impl.data.StringDecoder;

import com.bytedance.sdk.component.utils.LogUtils2;

import org.json.JSONObject;

public class ErrorEvent extends BaseVideoStats {

    private String eventName;
    private long timestamp;
    private long duration;
    private int errorCode;
    private String message;
    private String details;

    @Override
    public void toJson(JSONObject json) {
        if (json == null) {
            return;
        }
        // One try covers every put and fillPlayerInfo. The first failure is logged, and all later
        // keys, including the player info, are skipped.
        try {
            json.put(StringDecoder.decode(new byte[]{}, 11)
                    , eventName);
            json.put(com.shield.strings.codec.TextDecoder.decode(new byte[]{}, 231)
                    , timestamp);
            json.put(com.shield.strings.codec.TextDecoder.decode(new byte[]{}, 29)
                    , duration);
            json.put(StringDecoder.decode(new byte[]{}, 57)
                    , errorCode);
            // A null message or details value leaves that key out, because org.json removes a key
            // that is put with null.
            json.put(StringDecoder.decode(new byte[]{}, 217)
                    , message);
            json.put(com.shield.strings.codec.TextDecoder.decode(new byte[]{}, 185)
                    , details);

                fillPlayerInfo(json);

        } catch (Throwable error) {
            LogUtils2.logThrowable(error);
        }
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
