// Stand-in for the SDK class com.kwad.sdk.commercial.model.WebViewCommercialMsg, which this repository lacks: only the members its callers use.
package com.kwad.sdk.commercial.model;

public class WebViewCommercialMsg {
    public java.lang.String category;
    public java.lang.String eventId;
    public org.json.JSONObject extraParam;
    public org.json.JSONObject msg;
    public java.lang.String primaryKey;
    public double rate;
    public java.lang.String suffixRatio;
    public java.lang.String tag;
    public WebViewCommercialMsg() {
    }
}
