// Stand-in for the SDK class com.kwad.components.core.report.ExceptionReporter, which this repository lacks: only the members its callers use.
package com.kwad.components.core.report;

public class ExceptionReporter {
    public ExceptionReporter() {
    }
    public static void reportSdkCaughtException(java.lang.Throwable p0) { }
}
