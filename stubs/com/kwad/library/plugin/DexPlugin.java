// Stand-in for the SDK class com.kwad.library.plugin.DexPlugin, which the first commit lacks: only the members its callers use.
package com.kwad.library.plugin;

public class DexPlugin {
    public DexPlugin() {
    }
    public java.lang.Throwable getClassLoader() { return null; }
}
