// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.track.api.net.HttpClient, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.track.api.net;

public class HttpClient {
    public void addHeader(java.lang.String p0, java.lang.String p1) {  }
    public com.bytedance.sdk.component.track.api.net.HttpResponse execute() { return null; }
    public void setUrl(java.lang.String p0) {  }
}
