// Stand-in for the SDK class com.kwad.components.core.offline.plugin.PluginInitializer, which this repository lacks: the class that starts the offline components (named by their @InvokeBy marks).
package com.kwad.components.core.offline.plugin;

public final class PluginInitializer {
}
