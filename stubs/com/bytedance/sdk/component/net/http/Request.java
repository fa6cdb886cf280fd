// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.http.Request, which this repository lacks: a request's url, headers and body.
package com.bytedance.sdk.component.net.http;

public class Request {
    public final String url;
    public final java.util.Map<String, String> headers;
    public final RequestBody body;

    public Request(String url, java.util.Map<String, String> headers, RequestBody body) {
        this.url = url;
        this.headers = headers;
        this.body = body;
    }

    public static class Builder {
        private String url;
        private final java.util.Map<String, String> headers = new java.util.LinkedHashMap<>();
        private RequestBody body;
        public Builder url(String url) { this.url = url; return this; }
        public Builder addHeader(String name, String value) { headers.put(name, value); return this; }
        public Builder post(RequestBody body) { this.body = body; return this; }
        public Request build() { return new Request(url, headers, body); }
    }
}
