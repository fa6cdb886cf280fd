// Stands in for the ad SDK class com.bytedance.sdk.component.ei.s.s.dispatch.MessageDispatcher, which this repository does not hold: a session's event worker; only the members its callers use.
package com.bytedance.sdk.component.ei.s.s.dispatch;

import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.api.CacheHost;

public class MessageDispatcher {
    public MessageDispatcher(CacheHost host, com.bytedance.sdk.component.ei.loader.TaskScheduler scheduler) { }

    public void startWorker() { }

    public void enqueue(CacheEvent event, boolean immediate) { }

    public void postEvent(int what, String reason) { }

    public boolean isReady() { return false; }

    public android.os.Handler getHandler() { return null; }

    public MessageDispatcher getLoader() { return this; }

    public void onResult(int code, java.util.List<CacheEvent> events, int what) { }
}
