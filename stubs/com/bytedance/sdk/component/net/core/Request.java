// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.core.Request, which this repository lacks:
// one HTTP request (url, method, headers, body) and the client that sends it.
package com.bytedance.sdk.component.net.core;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;

public class Request {
    public ClientConfig client;
    private final String url;
    private final String method;
    private final Map<String, List<String>> headers;
    private final RequestBody body;

    public Request(String url, String method, Map<String, List<String>> headers, RequestBody body) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }

    public Url httpUrl() { return new Url(url); }

    public String method() { return method; }

    public Map<String, List<String>> headerMap() { return headers; }

    public RequestBody body() { return body; }

    public static class Url {
        private final String url;

        Url(String url) { this.url = url; }

        public URL url() throws MalformedURLException { return new URL(url); }
    }
}
