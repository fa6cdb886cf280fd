// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.cache3.BaseHttpCall, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.cache3;

public class BaseHttpCall {
    public BaseHttpCall(com.bytedance.sdk.component.net.client.ClientConfig p0) {}
    public void addHeader(java.lang.String p0, java.lang.String p1) {  }
    public void setHeader(String name, String value) { addHeader(name, value); }
    public void applyHeaders(com.bytedance.sdk.component.net.client.HttpRequest.Builder p0) {  }
    public com.bytedance.sdk.component.cache3.BaseHttpCall.Client client;
    public com.bytedance.sdk.component.request.DownloadResult execute() { return null; }
    public Object getTag() { return null; }
    public com.bytedance.sdk.component.request.DownloadResult load() { return null; }
    public java.lang.CharSequence url;
    public void setUrl(String url) { this.url = url; }
    public void setHeaders(java.util.Map<String, String> headers) { if (headers != null) for (java.util.Map.Entry<String, String> e : headers.entrySet()) addHeader(e.getKey(), e.getValue()); }
    public BaseHttpCall() {}
    public static class Client {
        public com.bytedance.sdk.component.cache3.BaseHttpCall.Client.Call newCall(com.bytedance.sdk.component.net.client.HttpRequest p0) { return null; }
        public static class Call {
            public Object enqueue(Object p0) { return null; }
            public com.bytedance.sdk.component.net.client.NetResponse execute() throws java.io.IOException { return null; }
        }
    }
    public boolean keepBytes;
}
