// Stand-in for the bundled ad SDK class com.bytedance.pangle.dexopt.DexOpt, which this repository lacks: holds the installer type, joined to DexOptManager.RecordFilter (the same accept(plugin, version) step under the other version's name).
package com.bytedance.pangle.dexopt;

public class DexOpt {
    public static interface PluginInstaller extends DexOptManager.RecordFilter {
    }
}
