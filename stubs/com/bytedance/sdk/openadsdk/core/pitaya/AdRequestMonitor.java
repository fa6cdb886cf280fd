// Stands in for the ad SDK interface com.bytedance.sdk.openadsdk.core.pitaya.AdRequestMonitor, which this repository does not hold: told of each ad event put into the event log; only the members its callers use.
package com.bytedance.sdk.openadsdk.core.pitaya;

import com.bytedance.sdk.component.eventlog.impl.cache.record.CacheRecord;

public interface AdRequestMonitor {
    void onEvent(String tag, CacheRecord record);
}
