// Stand-in for the live SDK's com.bytedance.android.metrics.LiveMetricsBuilder, which this repository lacks: collects a live-room event's parameters.
package com.bytedance.android.metrics;

import java.util.LinkedHashMap;
import java.util.Map;

public class LiveMetricsBuilder {
    private final Map<String, Object> params = new LinkedHashMap<>();

    public LiveMetricsBuilder roomId(long roomId) { params.put("room_id", roomId); return this; }
    public LiveMetricsBuilder anchorId(String anchorId) { params.put("anchor_id", anchorId); return this; }
    public LiveMetricsBuilder requestId(String requestId) { params.put("request_id", requestId); return this; }
    public LiveMetricsBuilder enterFromMerge(EnterFromMerge value) { params.put("enter_from_merge", value); return this; }
    public LiveMetricsBuilder enterMethod(EnterMethod value) { params.put("enter_method", value); return this; }
    public LiveMetricsBuilder actionType(ActionType value) { params.put("action_type", value); return this; }
    public LiveMetricsBuilder duration(long duration) { params.put("duration", duration); return this; }

    public Map<String, Object> build() {
        return new LinkedHashMap<>(params);
    }
}
