package com.bytedance.sdk.openadsdk.core.live.plugin;

/**
 * The live-room plugin's answer to a live ad's event call: it hands back its data (a map of the
 * room's state) through onData.
 */
public interface PluginCallback extends LivePlugin {
    void onData(Object data);
}
