/*
 * Pairs an event name with a duration, both fixed at construction with no setters. It writes them,
 * plus the inherited player info, into a caller-supplied JSONObject.
 */
package com.bytedance.sdk.openadsdk.stats;

import secure.strings.codec.impl.data.StringDecoder;

import com.bytedance.sdk.component.utils.LogUtils2;

import org.json.JSONObject;

public class SessionEvent extends BaseVideoStats {

    private String eventName;
    private long duration;

    public SessionEvent(String eventName, long duration) {
        this.eventName = eventName;
        this.duration = duration;
    }

    @Override
    public void toJson(JSONObject json) {
        if (json == null) {
            return;
        }
        // A failed put is logged and also skips fillPlayerInfo.
        try {
            json.put(com.shield.strings.codec.TextDecoder.decode(new byte[]{}, 149),
                    eventName);
            json.put(
                    StringDecoder.decode(new byte[]{}, 198),  duration);
            fillPlayerInfo(json);
        } catch (Throwable error) {
            LogUtils2.logThrowable(error);
        }
    }
}
