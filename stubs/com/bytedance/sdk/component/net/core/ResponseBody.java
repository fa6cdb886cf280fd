// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.core.ResponseBody, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.net.core;

public class ResponseBody {
    public java.io.InputStream byteStream() { return null; }
    public byte[] bytes() { return null; }
    public void close() {  }
    public long contentLength() { return 0; }
    public com.bytedance.sdk.component.net.core.MediaType contentType() { return null; }
    public String string() { return null; }
}
