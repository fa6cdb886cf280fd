// Stand-in for the SDK class com.kwad.library.solder.lib.ext.listener.PluginListener2, which the first commit lacks: only the members its callers use.
package com.kwad.library.solder.lib.ext.listener;

public class PluginListener2 {
    public PluginListener2() {
    }
    public void onDownloadEnd(com.kwad.library.solder.lib.model.PluginRequest p0) { }
    public void onInstallEnd(com.kwad.library.solder.lib.model.PluginRequest p0) { }
    public void onInstallStart(com.kwad.library.solder.lib.model.PluginRequest p0) { }
    public void onLoadEnd(com.kwad.library.solder.lib.model.PluginRequest p0, com.kwad.library.solder.lib.model.Plugin p1) { }
    public void onLoadError(com.kwad.library.solder.lib.model.PluginRequest p0, com.kwad.library.solder.lib.ext.PluginError p1) { }
    public void onLoadStart(com.kwad.library.solder.lib.model.PluginRequest p0) { }
    public void onStart(com.kwad.library.solder.lib.model.PluginRequest p0) { }
}
