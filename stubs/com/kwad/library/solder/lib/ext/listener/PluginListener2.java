// Stand-in for the SDK class com.kwad.library.solder.lib.ext.listener.PluginListener2, which this repository lacks: the other
// version's plugin load events (start, download, install, load).
package com.kwad.library.solder.lib.ext.listener;

import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.model.Plugin;
import com.kwad.library.solder.lib.model.PluginRequest;

public class PluginListener2 {
    public void onStart(PluginRequest request) { }
    public void onDownloadEnd(PluginRequest request) { }
    public void onInstallStart(PluginRequest request) { }
    public void onInstallEnd(PluginRequest request) { }
    public void onLoadStart(PluginRequest request) { }
    public void onLoadEnd(PluginRequest request, Plugin plugin) { }
    public void onLoadError(PluginRequest request, PluginError error) { }
}
