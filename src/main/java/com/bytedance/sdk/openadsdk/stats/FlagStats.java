/*
 * Carries a timestamp and an on/off flag set by callers, and fillJson writes both into a report
 * JSON object under two decoded keys.
 */
package com.bytedance.sdk.openadsdk.stats;

import app.codec.text.strings.util.StringDecoder;

import com.bytedance.sdk.component.utils.ErrorLogger;

import org.json.JSONObject;

public class FlagStats implements ReportEvent {
    private long timestamp;
    private boolean enabled;

    /**
     * Values never set go out as 0 and false, the field defaults.
     */
    @Override
    public void fillJson(JSONObject obj) {
        if (obj == null) {
            return;
        }
        try {
            obj.put(StringDecoder.decode(new byte[]{}, 15), timestamp);
            obj.put(StringDecoder.decode(new byte[]{}, 153), enabled);
        } catch (Throwable t) {
            ErrorLogger.log(t);
        }
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
