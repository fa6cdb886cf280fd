// Stand-in for the SDK class com.kwad.sdk.RequestUrls, which this repository lacks: only the members its callers use.
package com.kwad.sdk;

public class RequestUrls {
    public RequestUrls() {
    }
    public static java.lang.String getBatchUrl() { return null; }
    public static java.lang.String getConfigUrl() { return null; }
}
