// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.VisibilityHandler, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class VisibilityHandler {
    public VisibilityHandler() {
    }
    public void afterHide() { }
    public void afterShow() { }
    public void beforeHide() { }
    public void beforeShow() { }
}
