// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.HttpResult, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.image;

public class HttpResult {
    public byte[] getBody() { return null; }
    public int getCode() { return 0; }
    public java.util.Map<String, String> getHeaders() { return null; }
    public java.lang.String getMessage() { return null; }
    public boolean isFromCache() { return false; }
}
