// Stands in for the ad SDK class com.bytedance.sdk.component.eventlog.manager.adapter.AdapterFactory, which this repository does not hold: a session's event adapter.
package com.bytedance.sdk.component.eventlog.manager.adapter;

import com.bytedance.sdk.component.eventlog.api.CacheHost;
import com.bytedance.sdk.component.eventlog.api.EventTask;

public class AdapterFactory implements com.bytedance.sdk.component.eventlog.api.Adapter {
    public AdapterFactory(CacheHost session) { }

    @Override
    public void enqueue(EventTask task) { }

    @Override
    public void begin() { }

    @Override
    public void start() { }
}
