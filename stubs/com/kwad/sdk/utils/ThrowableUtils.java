// Stand-in for the SDK class com.kwad.sdk.utils.ThrowableUtils, which this repository lacks: a throwable's stack trace as text.
package com.kwad.sdk.utils;

public class ThrowableUtils {
    public static String stackTraceOf(Throwable t) {
        java.io.StringWriter writer = new java.io.StringWriter();
        t.printStackTrace(new java.io.PrintWriter(writer));
        return writer.toString();
    }
}
