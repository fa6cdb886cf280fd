// Stand-in for the SDK class com.kwad.sdk.utils.DebugLogger, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class DebugLogger {
    public DebugLogger() {
    }
    public static void log(java.lang.String p0, java.lang.String p1) { }
}
