// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.plugin.PluginCache, which the first commit does not hold: the plugin store that the settings response names plugins to preload for; no plugins load here; only the members its callers use.
package com.bytedance.sdk.openadsdk.core.plugin;

import org.json.JSONArray;

public class PluginCache {
    private static final PluginCache INSTANCE = new PluginCache();

    public static PluginCache getInstance() { return INSTANCE; }
    public void preload(JSONArray items) { }
    public void notifyPluginEvent(String name, int code) { }
}
