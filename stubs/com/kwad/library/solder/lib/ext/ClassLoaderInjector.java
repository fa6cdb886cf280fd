// Stand-in for the SDK class com.kwad.library.solder.lib.ext.ClassLoaderInjector, which the first commit lacks: only the members its callers use.
package com.kwad.library.solder.lib.ext;

public class ClassLoaderInjector {
    public ClassLoaderInjector() {
    }
    public static void inject(java.lang.ClassLoader p0, java.io.File p1) { }
}
