// Stand-in for the ad SDK class com.bytedance.sdk.component.eventlog.api.CacheEvent, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.component.eventlog.api;

public interface CacheEvent {
    String getContent();
    long getCreatedTime();
    long getDuration();
    byte getFlags();
    org.json.JSONObject getJson();
    com.bytedance.sdk.component.eventlog.impl.cache.record.EventPolicy getPolicy();
    byte getStatus();
    byte getType();
    void setContent(String a0);
    void setCreatedTime(long a0);
    void setDuration(long a0);
    void setExpireTime(long a0);
    void setFlags(byte a0);
    void setJson(org.json.JSONObject a0);
    void setPath(String a0);
    void setStatus(byte a0);
    void setVersion(int a0);
    String toJsonString();
    void setType(byte a0);
    String getKey();
}
