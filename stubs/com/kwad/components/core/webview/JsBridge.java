// Stand-in for the SDK type com.kwad.components.core.webview.JsBridge, which this repository lacks: the script interface of an SDK web page: keeps the handlers of the page's calls (no page script runs here).
package com.kwad.components.core.webview;

import com.kwad.sdk.core.webview.KsAdWebView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class JsBridge {
    private final KsAdWebView webView;
    private final List<Object> handlers = new CopyOnWriteArrayList<>();

    public JsBridge(KsAdWebView webView) {
        this.webView = webView;
    }

    public void registerHandler(Object handler) {
        handlers.add(handler);
    }

    public void registerSecondaryHandler(Object handler) {
        handlers.add(handler);
    }

    public void destroy() {
        handlers.clear();
    }
}
