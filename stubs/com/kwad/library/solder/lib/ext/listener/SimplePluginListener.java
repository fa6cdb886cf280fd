// Stand-in for the SDK class com.kwad.library.solder.lib.ext.listener.SimplePluginListener, which this repository lacks: hears
// that a plugin was loaded or failed.
package com.kwad.library.solder.lib.ext.listener;

import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.task.LoadTask;
import com.kwad.library.solder.lib.task.Plugin2;

public class SimplePluginListener {
    public void onPostLoad(LoadTask task, Plugin2 plugin) {
    }

    public void onFail(LoadTask task, PluginError error) {
    }
}
