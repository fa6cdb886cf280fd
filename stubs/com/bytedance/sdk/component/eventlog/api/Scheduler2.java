// Stands in for the ad SDK interface com.bytedance.sdk.component.eventlog.api.Scheduler2, which this repository does not hold: what an event scheduler does.
package com.bytedance.sdk.component.eventlog.api;

public interface Scheduler2 {
    void begin();

    void enqueue(CacheEvent event);

    void start();
}
