// Stand-in for the bundled ad SDK class com.bytedance.pangle.plugin.PluginManager, which this repository lacks: finds a plugin by name, as Zeus does.
package com.bytedance.pangle.plugin;

import com.bytedance.pangle.Zeus;

public class PluginManager {
    private static final PluginManager INSTANCE = new PluginManager();

    public static PluginManager getInstance() { return INSTANCE; }

    public Plugin getPlugin(String pluginName) { return Zeus.getPlugin(pluginName); }
}
