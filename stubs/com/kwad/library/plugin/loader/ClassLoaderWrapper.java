// Stand-in for the SDK class com.kwad.library.plugin.loader.ClassLoaderWrapper, which the first commit lacks: only the members its callers use.
package com.kwad.library.plugin.loader;

public class ClassLoaderWrapper extends java.lang.ClassLoader {
    public ClassLoaderWrapper() {
    }
    public ClassLoaderWrapper(dalvik.system.BaseDexClassLoader p0) {
    }
}
