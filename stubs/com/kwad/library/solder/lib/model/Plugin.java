// Stand-in for the SDK class com.kwad.library.solder.lib.model.Plugin, which the first commit lacks: only the members its callers use.
package com.kwad.library.solder.lib.model;

public class Plugin extends com.kwad.library.plugin.DexPlugin {
    public Plugin() {
    }
}
