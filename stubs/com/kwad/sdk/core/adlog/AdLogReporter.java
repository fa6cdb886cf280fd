// Stand-in for the SDK class com.kwad.sdk.core.adlog.AdLogReporter, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.adlog;

public class AdLogReporter {
    public AdLogReporter() {
    }
    public static class AdLogData {
        public AdLogData() {
        }
        public static com.kwad.sdk.core.adlog.AdLogReporter.AdLogData obtain() { return null; }
        public com.kwad.sdk.core.adlog.AdLogReporter.AdLogData setLandingPageFlag(int p0) { return null; }
        public com.kwad.sdk.core.adlog.AdLogReporter.AdLogData setReportType(int p0) { return null; }
    }
}
