// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.AdDataHandler, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class AdDataHandler {
    public AdDataHandler() {
    }
    public static class AdData {
        public AdData() {
        }
        public AdData(com.kwad.sdk.core.response.model.AdResultData p0) {
        }
    }
}
