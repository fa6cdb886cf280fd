// Stand-in for the SDK class com.kwad.components.core.proxy.PageProxyListener, which this repository lacks: told when an ad page opens and closes.
package com.kwad.components.core.proxy;

public abstract class PageProxyListener {
    public void onPageCreated(AdPageProxy pageProxy) {
    }

    public void onPageDestroyed(AdPageProxy pageProxy) {
    }
}
