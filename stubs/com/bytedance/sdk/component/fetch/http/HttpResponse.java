// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.fetch.http.HttpResponse, which this repository lacks: a fetched response (code, body, error, headers).
package com.bytedance.sdk.component.fetch.http;

public class HttpResponse<T> {
    public final int code;
    public final T body;
    public final String error;
    public final java.util.Map<String, String> headers;

    public HttpResponse(int code, T body, String error, java.util.Map<String, String> headers) {
        this.code = code;
        this.body = body;
        this.error = error;
        this.headers = headers;
    }
}
