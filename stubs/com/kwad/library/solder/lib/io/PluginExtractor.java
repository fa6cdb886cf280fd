// Stand-in for the SDK class com.kwad.library.solder.lib.io.PluginExtractor, which the first commit lacks: only the members its callers use.
package com.kwad.library.solder.lib.io;

public class PluginExtractor {
    public PluginExtractor() {
    }
    public static java.io.File copyFile(java.io.File p0, java.lang.String p1, java.io.File p2) { return null; }
    public static java.util.List<java.lang.String> extractFiles(java.io.File p0, java.io.File p1) { return null; }
}
