// Stands in for the ad SDK class com.bytedance.sdk.component.eventlog.api.ResponseDetails (a session's upload settings), which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.component.eventlog.api;

import org.json.JSONObject;

public class ResponseDetails {
    public JSONObject getSettings() { return null; }
    public JSONObject getDetailInfo() { return null; }
    public com.bytedance.sdk.component.eventlog.api.net.HttpRequest newRequest() { return new com.bytedance.sdk.component.eventlog.api.net.HttpRequest(); }
    public String getSyncUrl() { return null; }
    public String getAsyncUrl() { return null; }
    public String getSingleUrl() { return null; }
    public boolean isAsyncEnabled() { return false; }
    public int getEncodeType() { return 0; }
    public byte[] encode(JSONObject payload, int encodeType) { return null; }
    public byte[] encodeSingle(JSONObject payload, int encodeType) { return null; }
    public JSONObject wrapPayload(JSONObject payload) { return payload; }
    public JSONObject buildPayload(java.util.List<CacheEvent> events, boolean rooted) { return new JSONObject(); }
}
