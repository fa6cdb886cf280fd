// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.http.core.Response, which this repository lacks: a response's code, headers and body text.
package com.bytedance.sdk.component.http.core;

import java.util.HashMap;
import java.util.Map;

public class Response {
    private final int code;
    private final Map<String, String> headers;
    private final String body;
    public Response(int code, Map<String, String> headers, String body) {
        this.code = code;
        this.headers = headers == null ? new HashMap<String, String>() : headers;
        this.body = body;
    }
    public String header(String name, String defaultValue) {
        String v = headers.get(name);
        return v == null ? defaultValue : v;
    }
    public int code() { return code; }
    public String bodyString() { return body; }
}
