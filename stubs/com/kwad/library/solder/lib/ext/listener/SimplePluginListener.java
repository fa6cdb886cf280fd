// Stand-in for the SDK class com.kwad.library.solder.lib.ext.listener.SimplePluginListener, which the first commit lacks: only the members its callers use.
package com.kwad.library.solder.lib.ext.listener;

public class SimplePluginListener {
    public SimplePluginListener() {
    }
}
