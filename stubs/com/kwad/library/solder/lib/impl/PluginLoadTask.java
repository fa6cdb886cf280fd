// Stand-in for the SDK class com.kwad.library.solder.lib.impl.PluginLoadTask, which the first commit lacks: only the members its callers use.
package com.kwad.library.solder.lib.impl;

public class PluginLoadTask {
    public PluginLoadTask() {
    }
    public Object getPluginManager() { return null; }
    public Object getRetryCount() { return null; }
    public int getState() { return 0; }
}
