// Stand-in for the SDK class com.kwad.components.core.offline.stats.PluginReporter, which this repository lacks: the plugin load reporter (analytics are not rebuilt: it sends nothing).
package com.kwad.components.core.offline.stats;

public final class PluginReporter {
    public static void reportInit(String key, long elapsed) { }
    public static void reportStart(String key, long elapsed, String status) { }
    public static void reportLoadEnd(String key, long elapsed, String status) { }
    public static void reportInstallStart(String key, long elapsed, String status) { }
    public static void reportInstallEnd(String key, long elapsed, String versionCode) { }
    public static void reportInstantiate(String key, long elapsed) { }
    public static void reportVersion(String key, long elapsed, String versionCode) { }
    public static void reportError(String key, long elapsed, int code, String message, String status) { }
}
