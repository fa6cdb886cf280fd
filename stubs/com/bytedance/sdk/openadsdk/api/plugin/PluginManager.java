// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.api.plugin.PluginManager, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.api.plugin;

public class PluginManager {
    public static String queryPluginInfo(String p0) { return null; }
    public static String queryPluginInfoFallback(String p0) { return null; }
    public static com.bytedance.sdk.openadsdk.api.plugin.PluginManager getInstance(Object p0) { return null; }
    public void addPluginListener(com.bytedance.sdk.openadsdk.TTPluginListener p0) { }
}
