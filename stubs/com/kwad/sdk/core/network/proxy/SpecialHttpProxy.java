// Stand-in for the SDK class com.kwad.sdk.core.network.proxy.SpecialHttpProxy, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.network.proxy;

public class SpecialHttpProxy {
    public SpecialHttpProxy() {
    }
}
