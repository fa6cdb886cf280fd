// Stand-in for the SDK class com.kwad.components.core.webview.tachikoma.TkJsHandlerBase, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.webview.tachikoma;

public class TkJsHandlerBase {
    public TkJsHandlerBase() {
    }
    public void handleCall(java.lang.String p0, com.kwad.sdk.core.webview.bridge.ResponseCallback p1) { }
}
