// Stand-in for the SDK class com.kwad.library.plugin.loader.ClassLoaderWrapper, which this repository lacks: a class loader
// that asks the host's loader.
package com.kwad.library.plugin.loader;

public class ClassLoaderWrapper extends ClassLoader {
    public ClassLoaderWrapper(ClassLoader host) {
        super(host);
    }
}
