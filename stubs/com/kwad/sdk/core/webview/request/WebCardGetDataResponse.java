// Stand-in for the SDK class com.kwad.sdk.core.webview.request.WebCardGetDataResponse, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.webview.request;

public class WebCardGetDataResponse {
    public WebCardGetDataResponse() {
    }
}
