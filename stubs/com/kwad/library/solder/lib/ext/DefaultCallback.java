// Stand-in for the SDK class com.kwad.library.solder.lib.ext.DefaultCallback, which the first commit lacks: only the members its callers use.
package com.kwad.library.solder.lib.ext;

public class DefaultCallback {
    public DefaultCallback() {
    }
    public void onStart(com.kwad.library.solder.lib.model.PluginRequest p0) { }
}
