// Stand-in for the SDK interface com.kwad.library.solder.lib.task.PluginContext, which this repository lacks: what a load
// task runs with (files, executor, events, installer, loader).
package com.kwad.library.solder.lib.task;

import com.kwad.library.solder.lib.ext.DefaultCallback;
import com.kwad.library.solder.lib.ext.ExecutorConfig;

public interface PluginContext {
    PluginDownloader getDownloader();

    ExecutorConfig getExecutor();

    DefaultCallback getEvents();

    PluginInstaller getInstaller();

    PluginLoader2 getLoader();
}
