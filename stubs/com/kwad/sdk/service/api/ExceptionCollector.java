// Stand-in for the SDK class com.kwad.sdk.service.api.ExceptionCollector, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.service.api;

public class ExceptionCollector {
    public ExceptionCollector() {
    }
    public void gatherException(java.lang.Throwable p0) { }
}
