// Stand-in for the SDK class com.kwad.sdk.service.api.ExceptionReporter, which this repository lacks: only the members its callers use.
package com.kwad.sdk.service.api;

public class ExceptionReporter {
    public ExceptionReporter() {
    }
    public void gatherException(java.lang.RuntimeException p0) { }
}
