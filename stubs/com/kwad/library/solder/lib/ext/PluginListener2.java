// Stand-in for the SDK class com.kwad.library.solder.lib.ext.PluginListener2, which the first commit lacks: only the members its callers use.
package com.kwad.library.solder.lib.ext;

public class PluginListener2<T0, T1> {
    public PluginListener2() {
    }
    public static class Default<T0, T1> {
        public Default() {
        }
    }
}
