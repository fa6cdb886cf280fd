// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.JsResultHandler, which this repository lacks: a web card's
// call reporting how it loaded, handed to its listener.
package com.kwad.components.core.webview.jshandler;

public class JsResultHandler extends com.kwad.components.core.webview.jshandler.WebCardLifecycle {
    private final JsResultListener listener;
    private final String url;

    public JsResultHandler() {
        this(null, null);
    }

    public JsResultHandler(JsResultListener listener, String url) {
        this.listener = listener;
        this.url = url;
    }

    public void onResult(JsResult result) {
        if (listener != null) {
            listener.onResult(result);
        }
    }

    public static class JsResult {
        public int status;
        public String errorMsg;
    }

    public static class JsResult2 {
        public java.lang.String errorMsg;
        public int status;
        public JsResult2() {
        }
    }

    public interface JsResultListener {
        void onResult(JsResult result);
    }
}
