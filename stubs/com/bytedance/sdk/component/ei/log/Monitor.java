// Stands in for the ad SDK class com.bytedance.sdk.component.ei.log.Monitor, which this repository does not hold: adds to a session's counter.
package com.bytedance.sdk.component.ei.log;

import java.util.concurrent.atomic.AtomicLong;

public class Monitor {
    public static void increment(AtomicLong counter, int delta, com.bytedance.sdk.component.eventlog.api.CacheHost host) { counter.addAndGet(delta); }
}
