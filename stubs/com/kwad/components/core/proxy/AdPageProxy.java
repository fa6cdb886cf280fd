// Stand-in for the SDK class com.kwad.components.core.proxy.AdPageProxy, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.proxy;

public class AdPageProxy {
    public AdPageProxy() {
    }
}
