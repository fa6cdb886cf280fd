// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.http.request.RequestBuilder, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.net.http.request;

public class RequestBuilder {
    public void addHeader(String p0, String p1) { }
    public void url(String p0) { }
    public com.bytedance.sdk.component.net.http.Response build() { return null; }
}
