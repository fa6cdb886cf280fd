// Stand-in for the SDK class com.kwad.library.solder.lib.task.PluginContext, which the first commit lacks: only the members its callers use.
package com.kwad.library.solder.lib.task;

public class PluginContext {
    public PluginContext() {
    }
    public com.kwad.library.solder.lib.task.PluginDownloader getDownloader() { return null; }
    public com.kwad.library.solder.lib.ext.DefaultCallback getEvents() { return null; }
    public com.kwad.library.solder.lib.ext.ExecutorConfig getExecutor() { return null; }
    public com.kwad.library.solder.lib.task.PluginInstaller getInstaller() { return null; }
    public com.kwad.library.solder.lib.task.PluginLoader2 getLoader() { return null; }
}
