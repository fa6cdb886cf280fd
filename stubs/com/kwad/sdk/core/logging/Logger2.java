// Stand-in for the SDK class com.kwad.sdk.core.logging.Logger2, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.logging;

public class Logger2 {
    public Logger2() {
    }
    public static void printStackTrace(java.lang.Exception p0) { }
    public static void printStackTraceOnly(java.lang.Exception p0) { }
}
