// Stand-in for the SDK class com.kwad.library.solder.lib.task.PluginLoader2, which the first commit lacks: only the members its callers use.
package com.kwad.library.solder.lib.task;

public class PluginLoader2 {
    public PluginLoader2() {
    }
}
