// Stand-in for the SDK class com.kwad.library.solder.lib.ListenerAdapter, which the first commit lacks: only the members its callers use.
package com.kwad.library.solder.lib;

public class ListenerAdapter<T0, T1> {
    public ListenerAdapter() {
    }
    public void onFailed(Object p0, com.kwad.library.solder.lib.ext.PluginError p1) { }
}
