// Stand-in for the SDK class com.kwad.sdk.core.webview.request.WebCardGetDataLoader, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.webview.request;

public class WebCardGetDataLoader {
    public WebCardGetDataLoader() {
    }
    public java.lang.String load(com.kwad.sdk.core.webview.handler.WebCardDataHandler.WebCardDataRequest p0, Object p1) { return null; }
    public static class Callback {
        public Callback() {
        }
        public void onError(int p0, java.lang.String p1) { }
        public void onSuccess(com.kwad.sdk.core.webview.request.WebCardGetDataResponse p0) { }
    }
}
