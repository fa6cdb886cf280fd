/*
 * Writes a free-form event. Caller-supplied extras are copied into the target JSONObject first,
 * then start time, end time and status are written under keys from the decoders.
 */
package com.bytedance.sdk.openadsdk.stats;

import secure.strings.codec.impl.data.StringDecoder;

import com.bytedance.sdk.component.utils.LogUtils2;

import java.util.Map;

import org.json.JSONObject;

public class ExtraEvent implements ReportEvent {

    private long startTime;
    private long endTime;
    private Map<String, Object> extras;
    private int status;

    @Override
    public void toJson(JSONObject json) {
        if (json == null) {
            return;
        }

        // A null extras map is skipped, and an empty one adds nothing.
        if (extras != null) {
            for (Map.Entry<String, Object> entry : extras.entrySet()) {
                // Each entry has its own try, so one rejected key or value is logged and the
                // remaining entries still go in.
                try {
                    json.put(entry.getKey(), entry.getValue());
                } catch (Throwable error) {
                    LogUtils2.logThrowable(error);
                }
            }
        }

        // These puts run after the extras, so an extra whose key equals one of these three is
        // replaced by the field value.
        try {
            json.put(
                    com.shield.strings.codec.TextDecoder.decode(new byte[]{}, 156),
                    startTime);
            json.put(
                    StringDecoder.decode(new byte[]{}, 210),
                    endTime);
            json.put(
                    StringDecoder.decode(new byte[]{}, 137),
                    status);
        } catch (Throwable error) {
            LogUtils2.logThrowable(error);
        }
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }
}
