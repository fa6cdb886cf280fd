// Stand-in for the bundled ad SDK type com.bytedance.sdk.openadsdk.core.pitaya.PluginService, which this repository lacks: the plugin service that the pitaya requesters send their request JSON through.
package com.bytedance.sdk.openadsdk.core.pitaya;

import com.bytedance.sdk.openadsdk.core.plugin2.PluginFunction;

import org.json.JSONObject;

public interface PluginService {
    boolean isAvailable();

    void send(String name, JSONObject request, PluginFunction callback);

    default void query(String name, PluginEventHandler handler) { }
}
