// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.JsInfoHandler, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class JsInfoHandler {
    public JsInfoHandler() {
    }
    public static class JsHandlerInfo {
        public int code;
        public boolean enabled;
        public java.lang.String name;
        public com.kwad.sdk.core.webview.handler.model.WebViewConfigModel webViewConfig;
        public JsHandlerInfo() {
        }
    }
}
