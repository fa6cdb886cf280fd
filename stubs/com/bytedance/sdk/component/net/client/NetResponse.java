// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.client.NetResponse, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.net.client;

public class NetResponse {
    public com.bytedance.sdk.component.net.client.NetResponse.Body body() { return null; }
    public java.lang.String code() { return null; }
    public com.bytedance.sdk.component.net.client.NetHeaders headers() { return null; }
    public boolean isSuccessful() { return false; }
    public java.lang.String message() { return null; }
    public Object receivedResponseAtMillis() { return null; }
    public Object sentRequestAtMillis() { return null; }
    public static class Body {
        public java.io.InputStream byteStream() { return null; }
        public long contentLength() { return 0; }
    }
}
