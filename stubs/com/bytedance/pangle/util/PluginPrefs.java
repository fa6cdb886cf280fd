// Stand-in for the bundled ad SDK class com.bytedance.pangle.util.PluginPrefs, which this repository lacks: the
// plugin settings store (enabled versions, aliases, dex-opt results), kept in memory.
package com.bytedance.pangle.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the plugin settings only in four in-memory maps, keyed by package name or by package name
 * and version joined with an underscore.
 */
public class PluginPrefs {
    private static final PluginPrefs INSTANCE = new PluginPrefs();

    private final Map<String, Boolean> enabledVersions = new HashMap<>();
    private final Map<String, String> aliases = new HashMap<>();
    private final Map<String, String> mappings = new HashMap<>();
    private final Map<String, Boolean> dexOptResults = new HashMap<>();

    public static com.bytedance.pangle.util.PluginPrefs getInstance() { return INSTANCE; }

    public synchronized void saveDexOptResult(java.lang.String p0, int p1, boolean p2) { dexOptResults.put(p0 + "_" + p1, p2); }

    public synchronized boolean isVersionValid(String packageName, int version) {
        return Boolean.TRUE.equals(enabledVersions.get(packageName + "_" + version));
    }

    public synchronized void setVersionEnabled(String packageName, int version, boolean enabled) {
        enabledVersions.put(packageName + "_" + version, enabled);
    }

    public synchronized String getAlias(String packageName) { return aliases.get(packageName); }

    public synchronized void saveAlias(String packageName, String alias) { aliases.put(packageName, alias); }

    public synchronized void saveMapping(String packageName, String alias) { mappings.put(packageName, alias); }
}
