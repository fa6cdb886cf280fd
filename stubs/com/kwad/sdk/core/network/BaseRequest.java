// Stand-in for the SDK class com.kwad.sdk.core.network.BaseRequest, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.network;

public class BaseRequest {
    public void putBody(java.lang.String p0, Object p1) { }
    public org.json.JSONObject mBodyParams;
    public BaseRequest() {
    }
    public void addHeader(java.lang.String p0, java.lang.Object p1) { }
    public void addHeader(java.lang.String p0, java.lang.String p1) { }
    public void buildBaseBody() { }
    public void buildBaseHeader() { }
    public org.json.JSONObject getBody() { return null; }
    public java.lang.String getUrl() { return null; }
    public void putBody(java.lang.String p0, int p1) { }
    public void putBody(java.lang.String p0, java.lang.String p1) { }
    public void reportSdkCaughtException(java.lang.Throwable p0) { }
}
