// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.JsSizeHandler, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class JsSizeHandler extends com.kwad.components.core.webview.jshandler.WebCardLifecycle {
    public JsSizeHandler() {
    }
    public JsSizeHandler(com.kwad.sdk.core.webview.JsBridgeContext p0) {
    }
    public static class SizeInfo {
        public SizeInfo() {
        }
    }
}
