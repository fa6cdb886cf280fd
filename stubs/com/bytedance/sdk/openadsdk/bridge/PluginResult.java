// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.bridge.PluginResult, which this repository lacks: the result of a plugin call, read as a value set.
package com.bytedance.sdk.openadsdk.bridge;

public class PluginResult {
    private final android.util.SparseArray<Object> data;
    public PluginResult(android.util.SparseArray<Object> data) { this.data = data; }
    public com.bykv.vk.openvk.api.proto.PluginValueSet getValues() { return new app.plugin.AdInteractionListener(data).build(); }
    public boolean isCached() { return false; }
}
