// Stand-in for the ad SDK class com.bytedance.sdk.component.eventlog.impl.cache.record.EventPolicy, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.component.eventlog.impl.cache.record;

public class EventPolicy {
    public org.json.JSONObject loadJson(String a0) { return null; }
    public long getPriority() { return 0L; }
    public long getSequence() { return 0L; }
}
