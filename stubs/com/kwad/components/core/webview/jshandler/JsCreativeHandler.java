// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.JsCreativeHandler, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class JsCreativeHandler {
    public JsCreativeHandler() {
    }
    public static class JsCreativeInfo {
        public long creativeId;
        public JsCreativeInfo() {
        }
    }
}
