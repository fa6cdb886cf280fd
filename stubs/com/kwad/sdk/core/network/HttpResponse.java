// Stand-in for the SDK class com.kwad.sdk.core.network.HttpResponse, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.network;

public class HttpResponse {
    public java.lang.Object body;
    public java.lang.Object code;
    public java.lang.Throwable exception;
    public int responseCode;
    public java.lang.Object statusCode;
    public HttpResponse() {
    }
}
