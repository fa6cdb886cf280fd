// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.tt.s_2 (the event counter and the queue events are put on), which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.tt;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class s_2 {
    public static final AtomicInteger s = new AtomicInteger();
    public static String vf_4;
    public static final List<com.bytedance.sdk.component.ei.s.qv.vf.vf> queue = new CopyOnWriteArrayList<>();

    public static void vf(com.bytedance.sdk.component.ei.s.qv.vf.vf record, String eventName, int count) {
        if (record != null) queue.add(record);
    }
}
