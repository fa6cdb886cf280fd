// Stand-in for the SDK class com.kwad.sdk.core.config.item.k, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.config.item;

public class k {
    public k() {
    }
    public k(java.lang.String p0, int p1) {
    }
}
