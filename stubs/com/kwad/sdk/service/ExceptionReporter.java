// Stand-in for the SDK class com.kwad.sdk.service.ExceptionReporter, which this repository lacks: only the members its callers use.
package com.kwad.sdk.service;

public class ExceptionReporter {
    public ExceptionReporter() {
    }
    public static void gatherException(java.lang.Throwable p0) { }
}
