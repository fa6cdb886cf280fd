// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.http.request.RequestBuilder, which this repository lacks: builds a Request from a url and headers.
package com.bytedance.sdk.component.net.http.request;

public class RequestBuilder {
    private final com.bytedance.sdk.component.net.http.Request.Builder builder = new com.bytedance.sdk.component.net.http.Request.Builder();
    public void addHeader(String p0, String p1) { builder.addHeader(p0, p1); }
    public void url(String p0) { builder.url(p0); }
    public com.bytedance.sdk.component.net.http.Request build() { return builder.build(); }
}
