// Stand-in for the SDK type com.kwad.components.core.webview.jshandler.WebResultHandler, which this repository lacks: a playable page's result call, handed to its listener.
package com.kwad.components.core.webview.jshandler;

public class WebResultHandler {
    public static class JsResult {
        public int result;

        public boolean isSuccess() {
            return result == 1;
        }
    }

    public interface JsResultListener {
        void onJsResult(JsResult result);
    }
}
