// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.plugin.PluginCache, which this repository does not hold: the plugin store that the settings response names plugins to preload for; no plugins load here; only the members its callers use.
package com.bytedance.sdk.openadsdk.core.plugin;

import org.json.JSONArray;

public class PluginCache {
    private static final PluginCache INSTANCE = new PluginCache();

    public static PluginCache getInstance() { return INSTANCE; }
    public void preload(JSONArray items) { }
    public void notifyPluginEvent(String name, int code) { }
    private final java.util.Map<String, Integer> statuses = new java.util.concurrent.ConcurrentHashMap<>();
    public void setStatus(String name, int status) { if (name != null) statuses.put(name, status); }
    // The cloud plug-in's key; no cloud plug-in is held here.
    public static String getNetworkInfo() { return null; }
}
