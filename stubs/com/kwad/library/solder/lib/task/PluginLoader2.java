// Stand-in for the SDK interface com.kwad.library.solder.lib.task.PluginLoader2, which this repository lacks: loads a task's
// plugin and keeps the loaded ones.
package com.kwad.library.solder.lib.task;

public interface PluginLoader2 {
    Plugin2 getLoadedPlugin(String pluginId);

    void load(LoadTask loadTask);
}
