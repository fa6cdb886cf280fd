// Stand-in for the SDK class com.kwad.library.solder.lib.model.Plugin, which this repository lacks: a loaded plugin as the other
// version's listener hears it.
package com.kwad.library.solder.lib.model;

public interface Plugin {
}
