// Stand-in for the SDK class com.kwad.library.solder.api.Solder, which the first commit lacks: only the members its callers use.
package com.kwad.library.solder.api;

public class Solder {
    public Solder() {
    }
    public static void loadPlugin(android.content.Context p0, com.kwad.library.solder.lib.config.DownloadPolicy p1, com.kwad.library.solder.lib.ext.listener.SimplePluginListener p2) { }
    public static void removePlugin(android.content.Context p0, java.lang.String p1) { }
}
