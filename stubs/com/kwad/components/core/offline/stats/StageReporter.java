// Stand-in for the SDK class com.kwad.components.core.offline.stats.StageReporter, which this repository lacks: the plugin load stage reporter (analytics are not rebuilt: it sends nothing).
package com.kwad.components.core.offline.stats;

public final class StageReporter {
    public static void reportStageError(String key, long elapsed, int code, String status, String message) { }
    public static void reportDownloadEnd(String key, long elapsed, String status) { }
    public static void reportLoadStart(String key, long elapsed, long sinceDownload, String status) { }
}
