// Stand-in for the SDK class com.kwad.library.solder.lib.model.PluginVersion, which this repository lacks: an installed version
// of a plugin found on disk; versions sort by name.
package com.kwad.library.solder.lib.model;

public class PluginVersion implements Comparable<PluginVersion> {
    public String pluginId;
    public String version;
    public boolean verified;

    @Override
    public int compareTo(PluginVersion other) {
        return String.valueOf(version).compareTo(String.valueOf(other.version));
    }
}
