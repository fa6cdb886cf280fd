// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.core.Response, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.net.core;

public class Response {
    public com.bytedance.sdk.component.net.core.ResponseBody body() { return null; }
    public void close() {  }
    public int code() { return 0; }
    public long getReceivedAtMillis() { return 0; }
    public long getSentAtMillis() { return 0; }
    public com.bytedance.sdk.component.net.core.Handshake handshake() { return null; }
    public String header(String p0) { return null; }
    public String headerOrDefault(String p0, String p1) { return null; }
    public com.bytedance.sdk.component.net.core.Headers headers() { return null; }
    public boolean isSuccessful() { return false; }
    public String message() throws java.io.IOException { return null; }
    public com.bytedance.sdk.component.net.core.Protocol protocol() { return null; }
}
