// Stand-in for the SDK class com.kwad.components.core.proxy.AdPageProxyRegistry, which this repository lacks: keeps the listeners of ad pages and tells them when a page opens or closes.
package com.kwad.components.core.proxy;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdPageProxyRegistry {
    private static final AdPageProxyRegistry INSTANCE = new AdPageProxyRegistry();
    private final List<PageProxyListener> listeners = new CopyOnWriteArrayList<>();

    public static AdPageProxyRegistry getInstance() {
        return INSTANCE;
    }

    public void addListener(PageProxyListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PageProxyListener listener) {
        listeners.remove(listener);
    }

    public void onPageCreated(AdPageProxy page) {
        for (PageProxyListener listener : listeners) {
            listener.onPageCreated(page);
        }
    }

    public void onPageDestroyed(AdPageProxy page) {
        for (PageProxyListener listener : listeners) {
            listener.onPageDestroyed(page);
        }
    }
}
