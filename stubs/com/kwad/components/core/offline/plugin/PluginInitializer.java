// Stand-in for the SDK class com.kwad.components.core.offline.plugin.PluginInitializer, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.offline.plugin;

public class PluginInitializer {
    public PluginInitializer() {
    }
}
