// Stand-in for the SDK class com.kwad.components.core.proxy.AdPageProxyRegistry, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.proxy;

public class AdPageProxyRegistry {
    public AdPageProxyRegistry() {
    }
    public static java.lang.String getInstance() { return null; }
}
