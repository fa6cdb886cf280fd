// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.WebBackHandler, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class WebBackHandler {
    public WebBackHandler() {
    }
    public WebBackHandler(Object p0) {
    }
    public void dispatchBack() { }
    public static class Callback {
        public Callback() {
        }
        public void onRegistered() { }
    }
}
