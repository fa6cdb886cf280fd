// Stand-in for the SDK class com.kwad.sdk.core.webview.cache.HybridLoadReporter, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.webview.cache;

public class HybridLoadReporter {
    public HybridLoadReporter() {
    }
    public static void recordResource(java.lang.String p0, java.lang.String p1, java.lang.String p2) { }
    public static void recordResourceTiming(java.lang.String p0, java.lang.String p1, java.lang.String p2) { }
    public static void recordValue(java.lang.String p0, java.lang.String p1) { }
    public static void reportFailure(java.lang.String p0, java.lang.String p1) { }
    public static void reportHybridLoad(com.kwad.sdk.apk.ApkDownloadInfo p0, int p1) { }
    public static void reportHybridResult(java.lang.String p0, java.lang.String p1, int p2, java.lang.String p3, long p4) { }
    public static void reportHybridResult(java.lang.String p0, java.lang.String p1, int p2, java.lang.StringBuilder p3, long p4) { }
    public static class ReportMessage {
        public java.lang.String msg;
        public ReportMessage() {
        }
    }
}
