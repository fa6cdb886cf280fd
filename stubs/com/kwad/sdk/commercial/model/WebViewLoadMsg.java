// Stand-in for the SDK class com.kwad.sdk.commercial.model.WebViewLoadMsg, which this repository lacks: only the members its callers use.
package com.kwad.sdk.commercial.model;

public class WebViewLoadMsg implements com.kwad.sdk.core.JsonModel {
    public java.lang.String costTime;
    public java.lang.String failReason;
    public java.lang.String interval;
    public int state;
    public java.lang.String url;
    public WebViewLoadMsg() {
    }
    public WebViewLoadMsg setCostTime(java.lang.String p0) { return this; }
    public WebViewLoadMsg setFailReason(java.lang.String p0) { return this; }
    public WebViewLoadMsg setInterval(java.lang.String p0) { return this; }
    public WebViewLoadMsg setState(int p0) { return this; }
    public WebViewLoadMsg setUrl(java.lang.String p0) { return this; }
}
