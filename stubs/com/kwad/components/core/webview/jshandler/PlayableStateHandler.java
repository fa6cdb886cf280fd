// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.PlayableStateHandler, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class PlayableStateHandler {
    public PlayableStateHandler() {
    }
    public static class JsResult2 {
        public JsResult2() {
        }
    }
    public static interface JsResultListener {
    }
}
