// Stands in for the ad SDK class com.bytedance.sdk.component.eventlog.manager.adapter.dispatch.SecondaryDispatcher, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.component.eventlog.manager.adapter.dispatch;

import com.bytedance.sdk.component.eventlog.api.CacheHost;
import com.bytedance.sdk.component.eventlog.api.EventTask;

public class SecondaryDispatcher {
    public static void enqueue(EventTask task, CacheHost session) { }
    public static void begin(CacheHost session) { }
    public static void reportEventName(String name, CacheHost session) { }
    public static void reportBatch(String clientInfo, java.util.List<String> eventList, boolean isTimeSequence, CacheHost session) { }
    public static void reportBatch(String clientInfo, java.util.List<String> eventList, boolean isTimeSequence, CacheHost session, org.json.JSONObject categoryObject) { }
}
