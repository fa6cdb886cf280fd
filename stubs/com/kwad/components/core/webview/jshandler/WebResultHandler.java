// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.WebResultHandler, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class WebResultHandler {
    public WebResultHandler() {
    }
    public static class JsResult {
        public JsResult() {
        }
    }
    public static class JsResultListener {
        public JsResultListener() {
        }
        public void onUnbind() { }
    }
}
