// Stand-in for the SDK class com.kwad.sdk.core.log.SdkLogger, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.log;

public class SdkLogger {
    public SdkLogger() {
    }
    public static void setLogger(Object p0) { }
}
