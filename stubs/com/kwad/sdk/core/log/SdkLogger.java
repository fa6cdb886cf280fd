// Stand-in for the SDK class com.kwad.sdk.core.log.SdkLogger, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.log;

public class SdkLogger {
    public SdkLogger() {
    }
    public static void setLogger(Object p0) { }
}
