// Stand-in for the SDK class com.kwad.library.solder.lib.ext.ClassLoaderInjector, which this repository lacks: puts a plugin's
// dex files into a class loader. Dex files can't be loaded here, so the injection fails as with no plugin.
package com.kwad.library.solder.lib.ext;

import java.io.File;

public final class ClassLoaderInjector {
    public static void inject(ClassLoader classLoader, File dexDir) {
        throw new UnsupportedOperationException("dex plugins can't be loaded: " + dexDir);
    }
}
