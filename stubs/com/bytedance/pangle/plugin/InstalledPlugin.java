// Stand-in for the bundled ad SDK class com.bytedance.pangle.plugin.InstalledPlugin (a plugin found installed on disk), which this repository lacks: only the members its callers use.
package com.bytedance.pangle.plugin;

import com.bytedance.pangle.install.PluginInfo;

public class InstalledPlugin extends Plugin {
    private PluginInfo pluginInfo;

    public void setPluginInfo(PluginInfo pluginInfo) { this.pluginInfo = pluginInfo; }
}
