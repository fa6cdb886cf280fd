// Stand-in for the SDK class com.kwad.sdk.export.proxy.AdHttpResponseHelper, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.export.proxy;

public class AdHttpResponseHelper {
    public AdHttpResponseHelper() {
    }
    public static void notifyResponseEnd(com.kwad.sdk.export.proxy.AdHttpResponseListener p0) { }
    public static void notifyResponseProgress(com.kwad.sdk.export.proxy.AdHttpResponseListener p0, long p1, long p2) { }
    public static void notifyResponseStart(com.kwad.sdk.export.proxy.AdHttpResponseListener p0) { }
}
