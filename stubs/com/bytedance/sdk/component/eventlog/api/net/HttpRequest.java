// Stands in for the ad SDK class com.bytedance.sdk.component.eventlog.api.net.HttpRequest, which this repository does not hold: sends nothing, as no stand-in reaches the network.
package com.bytedance.sdk.component.eventlog.api.net;

public class HttpRequest {
    public void setUrl(String url) { }
    public void addHeader(String name, String value) { }
    public void setBody(String contentType, byte[] body) { }
    public void setJsonBody(String json) { }
    public HttpResponse execute() { return null; }
    public void enqueue(HttpCallback callback) { }
}
