// Stand-in for the SDK class com.kwad.components.core.offline.stats.StageReporter, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.offline.stats;

public class StageReporter {
    public StageReporter() {
    }
    public static void reportDownloadEnd(java.lang.String p0, long p1, java.lang.String p2) { }
    public static void reportLoadStart(java.lang.String p0, long p1, long p2, java.lang.String p3) { }
    public static void reportStageError(java.lang.String p0, long p1, java.lang.Object p2, java.lang.String p3, java.lang.Object p4) { }
}
