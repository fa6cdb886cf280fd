// Stand-in for the SDK class com.kwad.components.core.webview.JsInterface, which this repository lacks: the script interface of a
// web card: keeps the handlers of the card's calls (no card script runs here).
package com.kwad.components.core.webview;

import com.kwad.sdk.core.webview.KsAdWebView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class JsInterface {
    private final List<Object> handlers = new CopyOnWriteArrayList<>();

    public JsInterface() {
    }

    public JsInterface(KsAdWebView webView) {
    }

    public void addHandler(Object handler) {
        handlers.add(handler);
    }

    public void addLocalHandler(Object handler) {
        handlers.add(handler);
    }

    public void destroy() {
        handlers.clear();
    }
}
