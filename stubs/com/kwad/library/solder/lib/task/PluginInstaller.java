// Stand-in for the SDK interface com.kwad.library.solder.lib.task.PluginInstaller, which this repository lacks: fetches a
// plugin's package for a load task and hands the downloaded file to its callback.
package com.kwad.library.solder.lib.task;

import com.kwad.library.solder.lib.ext.PluginError;

import java.io.File;

public interface PluginInstaller {
    PluginInstaller setListener(UpdateCallback callback);

    boolean update(LoadTask loadTask);

    interface UpdateCallback {
        void install(LoadTask task, File file) throws PluginError.UpdateError;
    }
}
