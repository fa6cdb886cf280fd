// Stand-in for the SDK class com.kwad.sdk.core.network.HttpResponse, which this repository lacks: the outcome of one HTTP call.
package com.kwad.sdk.core.network;

public class HttpResponse {
    public String body;
    public int code;
    public java.lang.Throwable exception;
    public int responseCode;
    // -1 until the server answers.
    public int statusCode = -1;
    public HttpResponse() {
    }
}
