// Stand-in for the SDK class com.kwad.sdk.core.config.item.n, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.config.item;

public class n {
    public n() {
    }
    public n(java.lang.String p0) {
    }
}
