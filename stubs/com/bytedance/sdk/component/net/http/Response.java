// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.http.Response, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.net.http;

public class Response {
    public int code() { return 0; }
    public Body body() { return null; }
    public static class Body {
        public java.io.InputStream byteStream() { return null; }
        public String string() throws java.io.IOException { return null; }
    }
    public com.bytedance.sdk.component.net.http.Headers headers() { return null; }
}
