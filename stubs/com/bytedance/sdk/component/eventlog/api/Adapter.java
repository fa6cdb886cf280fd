// Stands in for the ad SDK interface com.bytedance.sdk.component.eventlog.api.Adapter, which this repository does not hold: what a session's event adapter does.
package com.bytedance.sdk.component.eventlog.api;

public interface Adapter {
    void enqueue(EventTask task);

    void begin();

    void start();
}
