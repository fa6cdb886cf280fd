// Stand-in for the SDK class com.kwad.components.core.crash.SdkExceptionReporter, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.crash;

public class SdkExceptionReporter {
    public SdkExceptionReporter() {
    }
    public static void reportSdkCaughtException(java.lang.Exception p0) { }
}
