// Stands in for the ad SDK class com.bytedance.sdk.component.eventlog.api.EventTask, which this repository does not hold: an event handed to a session.
package com.bytedance.sdk.component.eventlog.api;

public class EventTask {
    private CacheEvent event;

    public EventTask() {
    }

    public EventTask(CacheEvent event) {
        this.event = event;
    }

    public CacheEvent getEvent() { return event; }
}
