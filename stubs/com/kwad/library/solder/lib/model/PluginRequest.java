// Stand-in for the SDK class com.kwad.library.solder.lib.model.PluginRequest, which this repository lacks: the other version's
// name for a plugin load task (LoadTask implements it).
package com.kwad.library.solder.lib.model;

public interface PluginRequest {
}
