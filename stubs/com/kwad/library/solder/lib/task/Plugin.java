// Stand-in for the SDK class com.kwad.library.solder.lib.task.Plugin, which this repository lacks: only the members its callers use.
package com.kwad.library.solder.lib.task;

public class Plugin {
    public Plugin() {
    }
}
