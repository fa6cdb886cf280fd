// Stand-in for the SDK class com.kwad.components.offline.api.core.soloader.SoLoadListener, which the first commit lacks: only the members its callers use.
package com.kwad.components.offline.api.core.soloader;

public class SoLoadListener {
    public SoLoadListener() {
    }
    public void onFailed(java.lang.Object p0, com.kwad.library.solder.lib.ext.PluginError p1) { }
    public void onLoaded() { }
    public void onPreUpdate() { }
}
