// Stand-in for the SDK class com.kwad.library.plugin.DexPlugin, which this repository lacks: a loaded dex plugin and its class loader.
package com.kwad.library.plugin;

public class DexPlugin implements com.kwad.library.solder.lib.model.Plugin {
    private final ClassLoader classLoader;

    public DexPlugin(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    public ClassLoader getClassLoader() {
        return classLoader;
    }
}
