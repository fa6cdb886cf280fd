package com.bytedance.sdk.openadsdk.core.preload2;

import org.json.JSONObject;

/**
 * Sends an event with its data to the page that drives the downloads (AdLoadManager's sink).
 */
public interface EventSender {
    void sendEvent(String event, JSONObject data);
}
