// Stand-in for the SDK class com.kwad.sdk.core.webview.offline.model.ResourceInfo, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.webview.offline.model;

public class ResourceInfo {
    public Object cacheHeaders;
    public java.lang.String contentEncoding;
    public java.lang.String filePath;
    public java.lang.String host;
    public java.lang.StringBuilder mimeType;
    public java.lang.StringBuilder requestUrl;
    public com.kwad.sdk.core.webview.offline.model.WebViewResponseDetail responseDetail;
    public int status;
    public ResourceInfo() {
    }
    public void parseJson(org.json.JSONObject p0) { }
}
