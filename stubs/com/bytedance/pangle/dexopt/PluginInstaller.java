// Stand-in for the bundled ad SDK class com.bytedance.pangle.dexopt.PluginInstaller, which this repository lacks: a plain strategy that accepts no record.
package com.bytedance.pangle.dexopt;

public class PluginInstaller implements DexOptManager.RecordFilter {
    @Override
    public boolean accept(String pluginPkg, int fileSize) { return false; }
}
