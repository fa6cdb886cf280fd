// Stand-in for the SDK class com.kwad.library.solder.lib.model.PluginVersion, which the first commit lacks: only the members its callers use.
package com.kwad.library.solder.lib.model;

public class PluginVersion {
    public java.lang.String pluginId;
    public boolean verified;
    public java.lang.StringBuilder version;
    public PluginVersion() {
    }
}
