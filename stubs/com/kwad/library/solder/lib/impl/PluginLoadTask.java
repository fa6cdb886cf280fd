// Stand-in for the SDK class com.kwad.library.solder.lib.impl.PluginLoadTask, which this repository lacks: a load task for a
// plugin requested by name, run by the SolderManager.
package com.kwad.library.solder.lib.impl;

import com.kwad.library.solder.lib.DexPluginLoader;
import com.kwad.library.solder.lib.SolderManager;
import com.kwad.library.solder.lib.model.DownloadPolicy;
import com.kwad.library.solder.lib.task.LoadTask;
import com.kwad.library.solder.lib.task.Plugin2;

public class PluginLoadTask extends LoadTask<Plugin2> {
    public PluginLoadTask(DownloadPolicy policy) {
        super(policy);
    }

    @Override
    public Plugin2 createPlugin(String name) {
        return new DexPluginLoader(name);
    }

    public SolderManager getPluginManager() {
        return SolderManager.getInstance();
    }
}
