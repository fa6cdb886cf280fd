// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.client.NetResponse, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.net.client;

public class NetResponse {
    public com.bytedance.sdk.component.net.client.NetResponse.Body body() { return null; }
    public int code() { return 0; }
    public com.bytedance.sdk.component.net.client.NetHeaders headers() { return null; }
    public boolean isSuccessful() { return false; }
    public java.lang.String message() { return null; }
    public long receivedResponseAtMillis() { return 0L; }
    public long sentRequestAtMillis() { return 0L; }
    public java.util.Map<String, Object> extras() { return null; }
    public static class Body {
        public java.io.InputStream byteStream() { return null; }
        public long contentLength() { return 0; }
        public byte[] bytes() throws java.io.IOException { return new byte[0]; }
        public String string() throws java.io.IOException { return ""; }
        public com.bytedance.sdk.component.net.client.MediaType contentType() { return null; }
    }
}
