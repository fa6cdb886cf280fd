// Stand-in for the SDK class com.kwad.library.solder.lib.ext.PluginLoadListener, which the first commit lacks: only the members its callers use.
package com.kwad.library.solder.lib.ext;

public class PluginLoadListener {
    public PluginLoadListener() {
    }
    public static class Adapter {
        public Adapter() {
        }
    }
}
