// Stand-in for the bundled ad SDK class com.bytedance.pangle.plugin.ClassLoaderUtils, which this repository lacks:
// adds dex paths to a class loader, which the JVM can't do, so it reports that nothing was attached.
package com.bytedance.pangle.plugin;

public class ClassLoaderUtils {
    public static boolean attach(ClassLoader classLoader, String dexPaths) {
        return false;
    }
}
