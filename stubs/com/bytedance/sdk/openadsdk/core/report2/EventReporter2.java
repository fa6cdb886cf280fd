// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.report2.EventReporter2, which this repository does not hold: builds each stats event body off the caller's thread and queues it in the event log as a stats record.
package com.bytedance.sdk.openadsdk.core.report2;

import com.bytedance.sdk.component.eventlog.impl.cache.record.CacheRecord;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.ThreadPool;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.report2.settings.ReportSettings;
import com.bytedance.sdk.openadsdk.core.tt.report.JsonSerializable;
import com.bytedance.sdk.openadsdk.event.provider.EventBodyProvider;

import java.util.UUID;

public class EventReporter2 implements ReportSettings {
    public static final EventReporter2 INSTANCE = new EventReporter2();

    @Override
    public void submit(final EventBodyProvider provider, final String tag, final boolean highPriority) {
        if (provider == null) {
            return;
        }
        ThreadPool.execute(new NamedRunnable(tag) {
            @Override
            public void run() {
                try {
                    JsonSerializable body = provider.build();
                    if (body == null) {
                        return;
                    }
                    CacheRecord record = new CacheRecord(UUID.randomUUID().toString(), body.toJson());
                    record.setFlags(highPriority ? (byte) 1 : (byte) 2);
                    record.setType((byte) 1);
                    AdEventManager.reportEvent(record, tag, 1);
                } catch (Throwable e) {
                    LogUtils2.logError(e);
                }
            }
        });
    }
}
