// Stands in for the ad SDK interface com.bytedance.sdk.component.eventlog.api.Controller, which this repository does not hold: what an event-log component's controller does.
package com.bytedance.sdk.component.eventlog.api;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface Controller {
    CacheHost getSession();

    SessionSettings getSettings();

    Adapter getAdapter();

    void setDatabaseConfig(DatabaseConfig config);

    void setEnabled(boolean enabled);

    void enqueue(EventTask task);

    void begin();

    void start();

    void reportEventName(String name);

    void reportBatch(String clientInfo, List<String> eventList, boolean isTimeSequence, Map<String, String> logPostRecord, JSONObject categoryObject);
}
