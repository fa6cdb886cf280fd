// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.PageStatusHandler, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class PageStatusHandler {
    public PageStatusHandler() {
    }
    public static class JsResult2 {
        public int status;

        public JsResult2() {
        }

        public boolean isSuccess() {
            return status == 1;
        }
    }
}
