// Stand-in for the SDK class com.kwad.sdk.report.RequestUtils, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.report;

public class RequestUtils {
    public RequestUtils() {
    }
    public static Object encode(java.lang.String p0) { return null; }
    public static void send(java.lang.Object p0, java.util.Map<java.lang.String,java.lang.String> p1, java.lang.String p2) { }
}
