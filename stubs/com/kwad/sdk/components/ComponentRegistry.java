// Stand-in for the SDK type com.kwad.sdk.components.ComponentRegistry, which this repository lacks: the script call handlers registered for a card.
package com.kwad.sdk.components;

import com.kwad.sdk.core.webview.bridge.BridgeHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ComponentRegistry {
    private final List<BridgeHandler> handlers = new CopyOnWriteArrayList<>();

    public void registerHandler(BridgeHandler handler) {
        if (handler != null) {
            handlers.add(handler);
        }
    }

    public void register(BridgeHandler handler) {
        registerHandler(handler);
    }

    public List<BridgeHandler> getHandlers() {
        return handlers;
    }
}
