// Stand-in for the SDK class com.kwad.sdk.core.report.BaseReport, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.report;

public class BaseReport {
    public BaseReport() {
    }
    public BaseReport(android.content.Context p0, java.lang.String p1, int p2, java.lang.String p3) {
    }
}
