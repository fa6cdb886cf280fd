// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.VisibilityChangeHandler, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class VisibilityChangeHandler extends com.kwad.components.core.webview.jshandler.WebBackHandler {
    public VisibilityChangeHandler() {
    }
    public VisibilityChangeHandler(Object p0) {
    }
    public static class Listener {
        public Listener() {
        }
        public void onVisibilityChange(com.kwad.components.core.webview.jshandler.VisibilityChangeHandler.ViewVisibilityParam p0) { }
    }
    public static class ViewVisibilityParam {
        public ViewVisibilityParam() {
        }
    }
}
