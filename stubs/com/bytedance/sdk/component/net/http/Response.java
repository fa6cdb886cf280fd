// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.http.Response, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.net.http;

public class Response {
    public int code() { return 0; }
    public Object body() { return null; }
    public com.bytedance.sdk.component.net.http.Headers headers() { return null; }
}
