// Stand-in for the SDK class com.kwad.components.core.offline.stats.PluginReporter, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.offline.stats;

public class PluginReporter {
    public PluginReporter() {
    }
    public static void reportError(java.lang.String p0, long p1, int p2, java.lang.String p3, java.lang.String p4) { }
    public static void reportError(java.lang.String p0, long p1, java.lang.Object p2, java.lang.String p3, java.lang.String p4) { }
    public static void reportInit(java.lang.String p0, long p1) { }
    public static void reportInstallStart(java.lang.String p0, long p1, java.lang.String p2) { }
    public static void reportInstantiate(java.lang.String p0, long p1) { }
    public static void reportLoadEnd(java.lang.String p0, long p1, java.lang.String p2) { }
    public static void reportStart(java.lang.String p0, long p1, java.lang.String p2) { }
    public static void reportVersion(java.lang.String p0, long p1, java.lang.Object p2) { }
}
