// Stand-in for the SDK class com.kwad.sdk.core.webview.handler.close.WebCardCloseListener, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.webview.handler.close;

public class WebCardCloseListener {
    public WebCardCloseListener() {
    }
    public void onWebCardClose(com.kwad.sdk.commercial.model.WebCloseStatus p0) { }
}
