// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.JsResultHandler, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class JsResultHandler extends com.kwad.components.core.webview.jshandler.WebCardLifecycle {
    public JsResultHandler() {
    }
    public JsResultHandler(Object p0, java.lang.String p1) {
    }
    public static class JsResult {
        public JsResult() {
        }
    }
    public static class JsResult2 {
        public java.lang.String errorMsg;
        public int status;
        public JsResult2() {
        }
    }
    public static class JsResultListener {
        public JsResultListener() {
        }
        public void onResult(com.kwad.components.core.webview.jshandler.JsResultHandler.JsResult p0) { }
    }
}
