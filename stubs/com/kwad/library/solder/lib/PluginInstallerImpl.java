// Stand-in for the SDK class com.kwad.library.solder.lib.PluginInstallerImpl, which the first commit lacks: only the members its callers use.
package com.kwad.library.solder.lib;

public class PluginInstallerImpl {
    public PluginInstallerImpl() {
    }
    public PluginInstallerImpl(android.content.Context p0) {
    }
}
