// Stand-in for the SDK type com.kwad.components.core.webview.JsHandlerRegistry, which this repository lacks: keeps the call handlers a web card registers.
package com.kwad.components.core.webview;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class JsHandlerRegistry {
    private final List<Object> handlers = new CopyOnWriteArrayList<>();

    public void registerHandler(Object handler) {
        handlers.add(handler);
    }
}
