// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.plugin.PluginArgs, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.plugin;

public class PluginArgs {
    public com.bykv.vk.openvk.api.proto.PluginValueSet getValueSet() { return null; }
    public boolean isEnabledFlag() { return false; }
    public int getCode() { return 0; }
    public String getName() { return null; }
    public PluginArgs() { }
    public PluginArgs(android.util.SparseArray p0) { }
}
