// Stands in for the ad SDK class com.bytedance.sdk.component.eventlog.manager.direct.DirectReporter, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.component.eventlog.manager.direct;

import com.bytedance.sdk.component.eventlog.api.CacheHost;

public class DirectReporter {
    public static DirectReporter get(CacheHost session) { return new DirectReporter(); }

    public void reportEventName(String name) { }

    public void reportBatch(String clientInfo, java.util.List<String> eventList, boolean isTimeSequence, java.util.Map<String, String> logPostRecord, org.json.JSONObject categoryObject) { }
}
