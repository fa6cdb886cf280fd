// Stand-in for the SDK class com.kwad.components.core.proxy.PageProxyListener, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.proxy;

public class PageProxyListener {
    public PageProxyListener() {
    }
    public void onPageCreated(com.kwad.components.core.proxy.AdPageProxy p0) { }
    public void onPageDestroyed(com.kwad.components.core.proxy.AdPageProxy p0) { }
}
