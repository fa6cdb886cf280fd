// Stand-in for the bundled ad SDK class com.bytedance.pangle.PluginConfigManager, which this repository lacks: the
// host's plugin settings (decode callback and each plugin's config); nothing of this build sets them.
package com.bytedance.pangle;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class PluginConfigManager {
    private static final PluginConfigManager INSTANCE = new PluginConfigManager();

    private ZeusPluginDecodeCallback decodeCallback;
    private final Map<String, JSONObject> pluginConfigs = new HashMap<>();

    public static PluginConfigManager getInstance() { return INSTANCE; }

    public ZeusPluginDecodeCallback getDecodeCallback() { return decodeCallback; }

    public Map<String, JSONObject> getPluginConfigs() { return pluginConfigs; }
}
