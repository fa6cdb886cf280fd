// Stand-in for the bundled ad SDK class com.bytedance.pangle.PluginClassLoader, which this repository lacks: the class
// loader of one plugin (dex plugins don't load on the JVM: classes come from the parent), with the loaders of the
// other plugins it may also look in.
package com.bytedance.pangle;

import java.util.ArrayList;
import java.util.List;

public class PluginClassLoader extends ClassLoader {
    private final String dexPath;
    private final List<ClassLoader> otherPluginClassLoaders = new ArrayList<>();

    public PluginClassLoader(String dexPath, String optimizedDirectory, String librarySearchPath, ClassLoader parent) {
        super(parent);
        this.dexPath = dexPath;
    }

    public void setOtherPluginClassLoader(List<ClassLoader> classLoaders) {
        otherPluginClassLoaders.clear();
        if (classLoaders != null) {
            otherPluginClassLoaders.addAll(classLoaders);
        }
    }
}
