// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.pitaya.EventData, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.pitaya;

import com.bytedance.sdk.openadsdk.plugin.PluginResult;

public class EventData {
    private android.util.SparseArray<Object> data;
    public Object getData() { return data; }
    public PluginResult getResult() { return null; }
    public EventData() { }
    public EventData(android.util.SparseArray<Object> data, int event) { this.data = data; }
}
